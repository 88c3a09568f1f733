package app.longpress;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.apps.InstalledApp;
import app.functions.ZeroArgFunction;
import app.navigation.Navigator;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Click handler: on every invoke it builds a new UninstallCoroutine from the app, repository,
 * navigator and boolean state and passes it to BuildersKt.c with the captured scope.
 */
public final class LoadLambda implements ZeroArgFunction {
    public final CoroutineScope scope;
    public final InstalledApp state;
    public final UiState repository;
    public final Navigator navigator;
    public final MutableState settings;

    public LoadLambda(CoroutineScope scope, InstalledApp state, UiState repository, Navigator navigator, MutableState settings) {
        this.scope = scope;
        this.state = state;
        this.repository = repository;
        this.navigator = navigator;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        InstalledApp state = this.state;
        Navigator navigator = this.navigator;
        MutableState settings = this.settings;
        UiState repository = this.repository;
        UninstallCoroutine coroutine = new UninstallCoroutine(state, repository, navigator, settings, null);
        BuildersKt.launch$default(scope, null, null, coroutine, 3, null);
        return Unit.INSTANCE;
    }
}
