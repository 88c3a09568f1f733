/*
 * Updates one home screen app inside a transaction on the DAO's database and returns Unit, for
 * HomeScreenAppDaoImpl.updateApp to pass to CoroutinesRoom.execute.
 */
package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class HomeScreenAppUpdateCallable implements Callable {
    public final HomeScreenAppDaoImpl daoImpl;
    public final HomescreenApp app;

    public HomeScreenAppUpdateCallable(HomeScreenAppDaoImpl daoImpl, HomescreenApp app) {
        this.daoImpl = daoImpl;
        this.app = app;
    }

    @NonNull
    public final Object call() throws Exception {
        HomeScreenAppDaoImpl daoImpl = this.daoImpl;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();

        try {
            HomeScreenAppUpdateAdapter updateAdapter = daoImpl.updateAdapter;
            HomescreenApp app = this.app;
            // handle() binds the app and runs the id-matched UPDATE. Its row count is discarded,
            // so an app whose id has no row still completes normally.
            updateAdapter.handle(app);
            // Reached only when handle() returned normally. endTransaction() runs from finally either way.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
