/*
 * Zero-argument callback that launches a coroutine in the captured scope. That coroutine calls
 * UninstallCoroutineKt.UninstallCoroutine with the captured settings state, app, UiState and
 * result launcher.
 */
package app.longpress;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.apps.InstalledApp;
import app.functions.ZeroArgFunction;
import androidx.activity.result.ActivityResultLauncher;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class LoadLambda implements ZeroArgFunction {
    public final CoroutineScope scope;
    public final InstalledApp state;
    public final UiState repository;
    public final ActivityResultLauncher navigator;
    public final MutableState settings;

    public LoadLambda(CoroutineScope scope, InstalledApp state, UiState repository, ActivityResultLauncher navigator, MutableState settings) {
        this.scope = scope;
        this.state = state;
        this.repository = repository;
        this.navigator = navigator;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        InstalledApp state = this.state;
        ActivityResultLauncher navigator = this.navigator;
        MutableState settings = this.settings;
        UiState repository = this.repository;
        // The block ignores its scope and continuation parameters and reads only the locals copied
        // from fields above. A new block is built on each invoke.
        kotlin.jvm.functions.Function2 coroutine = (s, c) -> { UninstallCoroutineKt.UninstallCoroutine(settings, state, repository, navigator); return Unit.INSTANCE; };
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the block right away rather than waiting to be started.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
