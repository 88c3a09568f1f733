/*
 * Zero-argument callback that packs the captured app, action callback, view model, index, flags
 * and completion callback into an AppInfoLongPressIndexed. It passes that object with the captured
 * scope to BuildersKt.c.
 */
package app.longpress;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.apps.InstalledApp;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;

import app.lang.Unit;

public final class LaunchLambda implements ZeroArgFunction {
    public final CoroutineScope scope;
    public final InstalledApp state;
    public final ZeroArgFunction onAction;
    public final AppLongPressViewModel shape;
    public final int index;
    public final int flags;
    public final OneArgFunction onDone;

    public LaunchLambda(CoroutineScope scope, InstalledApp state, ZeroArgFunction onAction, AppLongPressViewModel shape, int index, int flags, OneArgFunction onDone) {
        this.scope = scope;
        this.state = state;
        this.onAction = onAction;
        this.shape = shape;
        this.index = index;
        this.flags = flags;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        InstalledApp state = this.state;
        int flags = this.flags;
        OneArgFunction onDone = this.onDone;
        ZeroArgFunction onAction = this.onAction;
        AppLongPressViewModel shape = this.shape;
        int index = this.index;
        // The argument order differs from the field order: flags goes after index and before
        // onDone, followed by a trailing null. index and flags are both int, so swapping them
        // would still compile but silently exchange their meaning.
        AppInfoLongPressIndexed indexed = new AppInfoLongPressIndexed(state, onAction, shape, index, flags, onDone, null);
        BuildersKt.c(scope, null, null, indexed, 3);
        return Unit.INSTANCE;
    }
}
