/*
 * Re-invokes the search field row composable with a captured list scroll state, input options and
 * a ZeroArgFunction.
 */
package app.drawer;

import app.ads.ChangedFlags;
import app.core.NoValue;
import app.functions.ZeroArgFunction;
import app.input.InputOptions;
import app.runtime.UiComposer;

import compose.lambdas.ListScrollState;

public final class ComposeInvokeWithItems implements app.functions.TwoArgFunction {

    public final ListScrollState pagerPositionCallback;
    public final int scrollMode;
    public final InputOptions pagerReverseSwipeMode;
    public final ZeroArgFunction pagerAlignment;

    /**
     * index is the scroll state, shape is the input options and closeEnough is the callback.
     * scrollMode keeps the int used for the flags.
     */
    public ComposeInvokeWithItems(ListScrollState index, InputOptions shape, ZeroArgFunction closeEnough, int scrollMode){

        this.pagerPositionCallback = index;
        this.pagerReverseSwipeMode = shape;
        this.pagerAlignment = closeEnough;
        this.scrollMode = scrollMode;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        UiComposer composer = (UiComposer) left;
        int changed = ((Integer) right).intValue();

        // ChangedFlags.update receives scrollMode with bit 0 forced on; for example, 4 becomes 5.
        int value = ChangedFlags.update(scrollMode | 1);
        AppsDrawerSearchOverlayUIKt.SearchFieldRow(pagerPositionCallback, pagerReverseSwipeMode, pagerAlignment, (UiComposer) left, value);

        NoValue unit = NoValue.INSTANCE;
        return unit;

    }

}
