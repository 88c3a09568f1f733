package app.drawer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.functions.ZeroArgFunction;
import app.input.InputOptions;
import androidx.compose.runtime.Composer;

import compose.lambdas.ListScrollState;

/**
 * Calls SearchFieldRow with the three stored values and flags built from scrollMode.
 */
public final class ComposeInvokeWithItems implements app.functions.TwoArgFunction {

    public final ListScrollState pagerPositionCallback;
    public final int scrollMode;
    public final InputOptions pagerReverseSwipeMode;
    public final ZeroArgFunction pagerAlignment;

    public ComposeInvokeWithItems(ListScrollState index, InputOptions shape, ZeroArgFunction closeEnough, int scrollMode){

        this.pagerPositionCallback = index;
        this.pagerReverseSwipeMode = shape;
        this.pagerAlignment = closeEnough;
        this.scrollMode = scrollMode;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        Composer composer = (Composer) left;
        int changed = ((Integer) right).intValue();

        // Bit 0 is forced on. A stored 0 becomes 1, and a stored 4 becomes 5.
        int value = RecomposeScopeImplKt.updateChangedFlags(scrollMode | 1);
        AppsDrawerSearchOverlayUIKt.SearchFieldRow(pagerPositionCallback, pagerReverseSwipeMode, pagerAlignment, (Composer) left, value);

        Unit unit = Unit.INSTANCE;
        return unit;

    }

}
