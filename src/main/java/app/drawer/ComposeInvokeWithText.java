/*
 * Re-invokes the search results header composable with a captured title string and list scroll
 * state.
 */
package app.drawer;

import app.ads.ChangedFlags;
import app.core.NoValue;
import app.runtime.UiComposer;

import compose.lambdas.ListScrollState;

public final class ComposeInvokeWithText implements app.functions.TwoArgFunction {

    public final String pagerState;
    public final int scrollMode;
    public final ListScrollState pagerPosition;

    /**
     * swipeReverse is the string, swipeMode is the scroll state, and pageCount is the int kept as
     * scrollMode.
     */
    public ComposeInvokeWithText(String swipeReverse, ListScrollState swipeMode, int pageCount){

        this.pagerState = swipeReverse;
        this.pagerPosition = swipeMode;
        this.scrollMode = pageCount;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        UiComposer composer = (UiComposer) left;
        int changed = ((Integer) right).intValue();

        String value = pagerState;
        // Bit 0 is forced on, so a stored 0 is passed as 1.
        int value2 = ChangedFlags.update(scrollMode | 1);
        AppsDrawerSearchOverlayUIKt.SearchResultsHeader(value, pagerPosition, (UiComposer) left, value2);

        NoValue unit = NoValue.INSTANCE;
        return unit;

    }

}
