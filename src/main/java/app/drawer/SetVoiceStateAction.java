/*
 * Clears the view model's search query, then passes true to the one-argument callback and runs the
 * zero-argument callback, in that order. Unlike ClearSearchAction, it leaves the long-press state
 * untouched.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetVoiceStateAction implements Function0 {
    public final InstalledAppsViewModel viewModel;
    public final Function0 zeroArgFunction;
    public final Function1 oneArgFunction;

    public SetVoiceStateAction(InstalledAppsViewModel viewModel, Function0 zeroArgFunction, Function1 oneArgFunction) {
        this.viewModel = viewModel;
        this.oneArgFunction = oneArgFunction;
        this.zeroArgFunction = zeroArgFunction;
    }

    @Override
    public final Object invoke() {
        this.viewModel.searchQuery.setValue("");
        this.oneArgFunction.invoke(Boolean.TRUE);
        this.zeroArgFunction.invoke();
        return Unit.INSTANCE;
    }
}
