package app.drawer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

import compose.lambdas.ListScrollState;

/**
 * Calls SearchResultsHeader with the stored text and scroll state.
 */
public final class ComposeInvokeWithText implements app.functions.TwoArgFunction {

    public final String pagerState;
    public final int scrollMode;
    public final ListScrollState pagerPosition;

    public ComposeInvokeWithText(String swipeReverse, ListScrollState swipeMode, int pageCount){

        this.pagerState = swipeReverse;
        this.pagerPosition = swipeMode;
        this.scrollMode = pageCount;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        Composer composer = (Composer) left;
        int changed = ((Integer) right).intValue();

        String value = pagerState;
        // Bit 0 is forced on. For example, a stored 2 becomes 3.
        int value2 = RecomposeScopeImplKt.updateChangedFlags(scrollMode | 1);
        AppsDrawerSearchOverlayUIKt.SearchResultsHeader(value, pagerPosition, (Composer) left, value2);

        Unit unit = Unit.INSTANCE;
        return unit;

    }

}
