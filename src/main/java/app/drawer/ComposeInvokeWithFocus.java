/*
 * Re-invokes the search overlay layout composable with the filtered results, the screen config,
 * two page controllers and three callbacks captured at construction. The composer comes from the
 * left argument. The flags are recomputed from a fixed 1 rather than from the changed argument.
 */
package app.drawer;

import app.ads.ChangedFlags;
import app.core.NoValue;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import app.pager.PageController;
import app.runtime.UiComposer;
import app.screen.ScreenConfig;

public final class ComposeInvokeWithFocus implements app.functions.TwoArgFunction {

    public final ScreenConfig focus;
    public final OneArgFunction onEnd;
    public final ZeroArgFunction onCancel;
    public final AppDrawerFilteredAppResults state;
    public final PageController first;
    public final PageController second;
    public final OneArgFunction onStart;

    /**
     * value is not stored, and end becomes onEnd. The parameter order matches the order passed to
     * SearchOverlayLayout.
     */
    public ComposeInvokeWithFocus(AppDrawerFilteredAppResults state, ScreenConfig focus, PageController first, PageController second, OneArgFunction onStart, OneArgFunction end, ZeroArgFunction onCancel, int value){

        this.state = state;
        this.focus = focus;
        this.first = first;
        this.second = second;
        this.onStart = onStart;
        this.onEnd = end;
        this.onCancel = onCancel;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        UiComposer composer = (UiComposer) left;
        int changed = ((Integer) right).intValue();

        int compostionFlags = ChangedFlags.update(1);

        // The two OneArgFunction callbacks must be passed onStart first and onEnd second; swapping
        // them swaps their roles in the layout.
        AppDrawerFilteredAppResults state = this.state;
        ScreenConfig focus = this.focus;
        PageController first = this.first;
        PageController second = this.second;
        OneArgFunction onStart = this.onStart;
        OneArgFunction onEnd = this.onEnd;
        ZeroArgFunction onCancel = this.onCancel;

        AppsDrawerSearchOverlayUIKt.SearchOverlayLayout(state, focus, first, second, onStart, onEnd, onCancel, (UiComposer) left, compostionFlags);

        NoValue unit = NoValue.INSTANCE;
        return unit;

    }

}
