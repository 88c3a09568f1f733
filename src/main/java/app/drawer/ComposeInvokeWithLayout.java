/*
 * Re-invokes the app drawer content composable with values captured at construction. These are a
 * screen config, two page controllers, the installed-apps view model, the long-press view model
 * and a OneArgFunction.
 */
package app.drawer;

import app.ads.ChangedFlags;
import app.core.NoValue;
import app.functions.OneArgFunction;
import app.longpress.AppLongPressViewModel;
import app.pager.PageController;
import app.runtime.UiComposer;
import app.screen.ScreenConfig;

public final class ComposeInvokeWithLayout implements app.functions.TwoArgFunction {

    public final ScreenConfig binding;
    public final PageController pagerState;
    public final AppLongPressViewModel pagerPositionCallback;
    public final InstalledAppsViewModel pagerPageCount;
    public final PageController pagerAlignment;
    public final OneArgFunction pagerSwipeState;

    /**
     * currentPagerPage is ignored. alignment goes to pagerAlignment, pageCount to pagerState,
     * offset to pagerPageCount and currentPage to pagerPositionCallback, so the field names do not
     * describe their contents.
     */
    public ComposeInvokeWithLayout(ScreenConfig swipeReverse, PageController alignment, PageController pageCount, InstalledAppsViewModel offset, AppLongPressViewModel currentPage, OneArgFunction spacing, int currentPagerPage){

        this.binding = swipeReverse;
        this.pagerAlignment = alignment;
        this.pagerState = pageCount;
        this.pagerPageCount = offset;
        this.pagerPositionCallback = currentPage;
        this.pagerSwipeState = spacing;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        UiComposer topProvider = (UiComposer) left;
        int changed = ((Integer) right).intValue();

        // The flags come from a fixed constant and do not depend on the changed argument.
        int pagerState = ChangedFlags.update(196609);

        AppLongPressViewModel pagerSwipeState = this.pagerPositionCallback;
        OneArgFunction boundsState = this.pagerSwipeState;

        ScreenConfig binding = this.binding;
        PageController alignment = this.pagerAlignment;
        PageController count = this.pagerState;
        InstalledAppsViewModel current = this.pagerPageCount;

        // Arguments are passed in this order: screen config, the alignment controller, the
        // pageCount controller, the installed-apps view model, the long-press view model, then the
        // callback.
        AppDrawerScreen.AppDrawerContent(binding, alignment, count, current, pagerSwipeState, boundsState, (UiComposer) left, pagerState);

        return NoValue.INSTANCE;

    }

}
