/*
 * A zero-argument action whose meaning depends on kind. Kind 0 returns a boolean built from two
 * P.c values and a HomeScreenState's pagesState. Any other kind first passes false to a Function1
 * callback. Then, unless the InstalledAppsViewModel is already refreshing, it launches three
 * collection coroutines in the view model's scope on the IO dispatcher and marks the view model as
 * refreshing.
 */
package app.home;

import app.drawer.CollectAllAppsCoroutine;
import app.drawer.CollectRecentSearchesCoroutine;
import app.drawer.CollectSuggestedAppsCoroutine;
import app.drawer.InstalledAppsViewModel;
import app.drawer.StateUpdateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import t0.n0_2;

public final class CombinedTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object callback;

    /**
     * Arguments go into fields in order: callback into first, rightSwipeInfo into second, and
     * themeInfo into the field named callback. invoke reads them back as callback, pagerState and
     * third.
     */
    public CombinedTask(Object callback, Object rightSwipeInfo, Object themeInfo, int kind) {
        this.kind = kind;
        this.first = callback;
        this.second = rightSwipeInfo;
        this.callback = themeInfo;
    }

    @Override
    public final Object invoke() {
        Object third = this.callback;
        boolean result = false;
        Object pagerState = this.second;
        Object callback = this.first;
        switch (kind) {
            case 0:
                {
                    String overlayKey = HomeActivity.SUGGESTED_APPS_OVERLAY_KEY;
                    // True only when the first P.c's k() is non-zero and the second's k() equals
                    // the pages state; a null pages state gives false. Example: k() values 1 and 3
                    // give true with pagesState 3 and false with pagesState 2.
                    if (((P.c) callback).k() != 0) {
                        int currentPage = ((P.c) pagerState).k();
                        Integer value = (Integer) ((HomeScreenState) third).pagesState.getValue();
                        if (value != null && currentPage == value.intValue()) {
                            result = true;
                        }
                    }
                    return result;
                }
            default:
                {
                    Boolean falseValue = Boolean.FALSE;
                    ((Function1) callback).invoke(falseValue);
                    // Wraps the n0_2 holder with mode 0; only the all-apps coroutine receives it.
                    StateUpdateAction stateUpdate = new StateUpdateAction((n0_2) third, 0);
                    InstalledAppsViewModel viewModel = (InstalledAppsViewModel) pagerState;
                    StateFlow<Boolean> flow = viewModel.isRefreshing;
                    // When isRefreshing already reads true, all three launches and the flag update
                    // are skipped.
                    if (!((Boolean) flow.getValue()).booleanValue()) {
                        if (!((Boolean) flow.getValue()).booleanValue()) {
                            S2.a_2 scope = androidx.lifecycle.S_2.a(viewModel);
                            DefaultScheduler defaultScheduler = Dispatchers.a;
                            BuildersKt.c(scope, DefaultIoScheduler.c, null,
                                    new CollectAllAppsCoroutine(viewModel, stateUpdate, null), 2);
                        }
                        S2.a_2 scope = androidx.lifecycle.S_2.a(viewModel);
                        DefaultScheduler defaultScheduler = Dispatchers.a;
                        DefaultIoScheduler ioScheduler = DefaultIoScheduler.c;
                        // The suggested-apps and recent-searches launches run no matter what
                        // happened with the all-apps launch above.
                        BuildersKt.c(scope, ioScheduler, null,
                                new CollectSuggestedAppsCoroutine(viewModel, null), 2);
                        BuildersKt.c(androidx.lifecycle.S_2.a(viewModel), ioScheduler, null,
                                new CollectRecentSearchesCoroutine(viewModel, null), 2);
                        // The flag is set only after all launch calls return, so a later invoke
                        // that sees true launches nothing. Nothing in this class sets it back to
                        // false.
                        viewModel.mutableIsRefreshing.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
