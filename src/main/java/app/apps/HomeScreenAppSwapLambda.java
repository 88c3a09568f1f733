/*
 * Adapts replaceApp's arguments into the one-argument function that RoomDatabaseKt.withTransaction
 * calls. The HomescreenAppsDao default replaceApp body then runs inside the transaction with the
 * captured DAO and both apps.
 */
package app.apps;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class HomeScreenAppSwapLambda implements Function1 {
    public final HomeScreenAppDaoImpl dao;
    public final HomescreenApp oldApp;
    public final HomescreenApp newApp;

    public HomeScreenAppSwapLambda(HomeScreenAppDaoImpl daoImpl, HomescreenApp oldApp, HomescreenApp newApp) {
        this.dao = daoImpl;
        this.oldApp = oldApp;
        this.newApp = newApp;
    }

    @Override
    public final Object invoke(Object arg) {
        // The single argument must be a Continuation, or this cast throws ClassCastException.
        Continuation continuation = (Continuation)arg;
        HomeScreenAppDaoImpl daoImpl = this.dao;
        // The default body's return value is passed straight back, including Kotlin's suspension
        // marker when it suspends, so withTransaction can resume it.
        return HomescreenAppsDao.DefaultImpls.replaceApp(daoImpl, this.oldApp, this.newApp, continuation);
    }
}
