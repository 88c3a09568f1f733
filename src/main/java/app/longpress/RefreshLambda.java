package app.longpress;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.activity.BaseActivity;
import app.apps.InstalledApp;
import app.functions.ZeroArgFunction;

import kotlin.Unit;

/**
 * Click handler: on every invoke it builds a fresh OpenAppInfoCoroutine from the captured
 * activity, app and refresh callback and hands it to BuildersKt.c with scope.
 */
public final class RefreshLambda implements ZeroArgFunction {
    public final CoroutineScope scope;
    public final BaseActivity owner;
    public final InstalledApp state;
    public final ZeroArgFunction onRefresh;

    public RefreshLambda(CoroutineScope scope, BaseActivity owner, InstalledApp state, ZeroArgFunction onRefresh) {
        this.scope = scope;
        this.owner = owner;
        this.state = state;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke() {
        InstalledApp state = this.state;
        ZeroArgFunction onRefresh = this.onRefresh;
        BaseActivity owner = this.owner;
        OpenAppInfoCoroutine coroutine = new OpenAppInfoCoroutine(owner, state, onRefresh, null);
        BuildersKt.launch$default(scope, null, null, coroutine, 3, null);
        return Unit.INSTANCE;
    }
}
