/*
 * Zero-argument callback that launches a coroutine in the captured scope. That coroutine runs
 * OpenAppInfoCoroutineKt.OpenAppInfoCoroutine with the captured activity, app and refresh
 * callback.
 */
package app.longpress;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import app.apps.InstalledApp;
import app.functions.ZeroArgFunction;

import kotlin.Unit;

public final class RefreshLambda implements ZeroArgFunction {
    public final CoroutineScope scope;
    public final Activity owner;
    public final InstalledApp state;
    public final ZeroArgFunction onRefresh;

    public RefreshLambda(CoroutineScope scope, Activity owner, InstalledApp state, ZeroArgFunction onRefresh) {
        this.scope = scope;
        this.owner = owner;
        this.state = state;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke() {
        InstalledApp state = this.state;
        ZeroArgFunction onRefresh = this.onRefresh;
        Activity owner = this.owner;
        // The fields are copied into effectively final locals for the lambda. Each invoke builds
        // and launches a new coroutine, using an empty extra context and the default start mode.
        kotlin.jvm.functions.Function2 coroutine = (s, c) -> { OpenAppInfoCoroutineKt.OpenAppInfoCoroutine(owner, state, onRefresh); return Unit.INSTANCE; };
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
