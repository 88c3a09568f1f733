/*
 * Re-invokes the search overlay content composable with values captured at construction. These are
 * the query text, the drawer states, the screen config, the view model, two page controllers, a
 * visibility flag, the input options and two OneArgFunction callbacks, plus an int for the flags.
 */
package app.drawer;

import app.ads.ChangedFlags;
import app.core.NoValue;
import app.functions.OneArgFunction;
import app.input.InputOptions;
import app.pager.PageController;
import app.runtime.UiComposer;
import app.screen.ScreenConfig;

public final class ComposeInvokeWithKeys implements app.functions.TwoArgFunction {

    public final InputOptions shape;
    public final String text;
    public final InstalledAppsViewModel pagerSwipeMode;
    public final ScreenConfig pagerState;
    public final OneArgFunction currentPagerPage;
    public final OneArgFunction onPageOffsetChanged;
    public final PageController pagerPageCount;
    public final PageController pagerCurrentPage;
    public final AppDrawerStates pagerAlignment;
    public final boolean isVisible;
    public final int scrollMode;

    /**
     * Parameter names differ from the fields they fill: pageCount is the view model, and
     * pageOffset and outerProgress are the two controllers. fraction is the visibility flag,
     * currentPage is the input options, and onPageOffsetChanged is the int kept as scrollMode.
     */
    public ComposeInvokeWithKeys(String name, AppDrawerStates alignment, ScreenConfig swipeMode, InstalledAppsViewModel pageCount, PageController pageOffset, PageController outerProgress, boolean fraction, InputOptions currentPage, OneArgFunction rounded, OneArgFunction onOuterProgressChanged, int onPageOffsetChanged){

        this.text = name;
        this.pagerAlignment = alignment;
        this.pagerState = swipeMode;
        this.pagerSwipeMode = pageCount;
        this.pagerPageCount = pageOffset;
        this.pagerCurrentPage = outerProgress;
        this.isVisible = fraction;
        this.shape = currentPage;
        this.currentPagerPage = rounded;
        this.onPageOffsetChanged = onOuterProgressChanged;
        this.scrollMode = onPageOffsetChanged;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        UiComposer composer = (UiComposer) left;
        int changed = ((Integer) right).intValue();

        int value = ChangedFlags.update(scrollMode | 1);
        // obj2, from rounded, is passed before obj, from onOuterProgressChanged. Swapping them
        // would swap the two callbacks' roles.
        Object obj = this.onPageOffsetChanged;
        Object obj2 = currentPagerPage;

        AppsDrawerSearchOverlayUIKt.SearchOverlayContent(text, pagerAlignment, pagerState, pagerSwipeMode, pagerPageCount, pagerCurrentPage, isVisible, shape, (OneArgFunction)obj2, (OneArgFunction)obj, (UiComposer)left, value);

        return NoValue.INSTANCE;

    }

}
