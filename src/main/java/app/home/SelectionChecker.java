/*
 * Answers whether the pager is on the page recorded in a HomeScreenState, while that state's
 * enabledState is true, isEnabled is true and isDismissed is false.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SelectionChecker implements Function0 {
    public final androidx.compose.foundation.pager.PagerState counter;
    public final HomeScreenState selection;
    public final MutableState isEnabled;
    public final MutableState isDismissed;

    public SelectionChecker(androidx.compose.foundation.pager.PagerState counter, HomeScreenState selection,
            MutableState isEnabled, MutableState isDismissed) {
        this.counter = counter;
        this.selection = selection;
        this.isEnabled = isEnabled;
        this.isDismissed = isDismissed;
    }

    @Override
    public final Object invoke() {
        String overlayKey = HomeScreen.Companion.getALL_APP_SEARCH_OVERLAY_SUGGESTED_APPS();
        boolean result;
        // Both MutableState flags are checked first, so the pager and the HomeScreenState are read
        // only when isEnabled is true and isDismissed is false.
        if (((Boolean) isEnabled.getValue()).booleanValue() && !((Boolean) isDismissed.getValue()).booleanValue()) {
            int currentPage = counter.getCurrentPage();
            HomeScreenState state = this.selection;
            Integer value = (Integer) state.getPagesState().getValue();
            // A null pages state gives false. Example: current page 2, pagesState 2 and
            // enabledState true give true, while pagesState 1 gives false.
            if (value != null && currentPage == value.intValue()
                    && ((Boolean) state.getEnabledState().getValue()).booleanValue()) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
}
