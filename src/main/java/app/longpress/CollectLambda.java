/*
 * Zero-argument callback that builds an InsertHotseatContinuation from the captured app and result
 * callback, then passes it with the captured scope to BuildersKt.c and returns Unit. Each invoke
 * creates a new continuation, so two calls submit two.
 */
package app.longpress;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.apps.InstalledApp;
import app.functions.ZeroArgFunction;

import app.lang.Unit;

public final class CollectLambda implements ZeroArgFunction {
    public final CoroutineScope scope;
    public final InstalledApp state;
    public final ZeroArgFunction onResult;

    public CollectLambda(CoroutineScope scope, InstalledApp state, ZeroArgFunction onResult) {
        this.scope = scope;
        this.state = state;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        InsertHotseatContinuation continuation = new InsertHotseatContinuation(state, onResult, null);
        BuildersKt.c(scope, null, null, continuation, 3);
        return Unit.INSTANCE;
    }
}
