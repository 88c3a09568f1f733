/*
 * Resets the drawer search. It empties the view model's query, sets both pending long-press states
 * to (false, null), then passes true to the one-argument callback and finally runs the
 * zero-argument callback.
 */
package app.drawer;

import app.longpress.AppLongPressViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearSearchAction implements Function0 {
    public final InstalledAppsViewModel viewModel;
    public final AppLongPressViewModel longPress;
    public final Function1 oneArgFunction;
    public final Function0 zeroArgFunction;

    public ClearSearchAction(InstalledAppsViewModel viewModel, AppLongPressViewModel longPress, Function1 oneArgFunction, Function0 zeroArgFunction) {
        this.viewModel = viewModel;
        this.longPress = longPress;
        this.oneArgFunction = oneArgFunction;
        this.zeroArgFunction = zeroArgFunction;
    }

    @Override
    public final Object invoke() {
        this.viewModel.searchQuery.setValue("");
        this.longPress.getPendingAppState().setValue(new Pair(Boolean.FALSE, null));
        this.longPress.getPendingHomeItemState().setValue(new Pair(Boolean.FALSE, null));
        // Both callbacks run only after the state writes above, so anything they read sees the
        // cleared query and pending states.
        this.oneArgFunction.invoke(Boolean.TRUE);
        this.zeroArgFunction.invoke();
        return Unit.INSTANCE;
    }
}
