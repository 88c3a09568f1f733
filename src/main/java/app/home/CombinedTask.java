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

import androidx.compose.runtime.MutableState;

public final class CombinedTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object callback;

    /**
     * Arguments map to fields as callback to first, rightSwipeInfo to second and themeInfo to
     * callback. Each kind casts these fields to its own types, whatever the parameter names say.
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
                    // Kind 0 is true only when first's getCurrentPage() is nonzero and second's page
                    // equals the stored page. A null stored page gives false.
                    if (((androidx.compose.foundation.pager.PagerState) callback).getCurrentPage() != 0) {
                        int currentPage = ((androidx.compose.foundation.pager.PagerState) pagerState).getCurrentPage();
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
                    // The wrapper is passed only to the all-apps collector.
                    StateUpdateAction stateUpdate = new StateUpdateAction((MutableState) third, 0);
                    InstalledAppsViewModel viewModel = (InstalledAppsViewModel) pagerState;
                    StateFlow<Boolean> flow = viewModel.isRefreshing;
                    if (!((Boolean) flow.getValue()).booleanValue()) {
                        // isRefreshing is read a second time here. If it now reads true, only the
                        // all-apps load is skipped; the suggested and recent loads still start.
                        if (!((Boolean) flow.getValue()).booleanValue()) {
                            kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                            DefaultScheduler defaultScheduler = Dispatchers.a;
                            BuildersKt.launch$default(scope, DefaultIoScheduler.INSTANCE, null,
                                    new CollectAllAppsCoroutine(viewModel, stateUpdate, null), 2, null);
                        }
                        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                        DefaultScheduler defaultScheduler = Dispatchers.a;
                        DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
                        BuildersKt.launch$default(scope, ioScheduler, null,
                                new CollectSuggestedAppsCoroutine(viewModel, null), 2, null);
                        BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), ioScheduler, null,
                                new CollectRecentSearchesCoroutine(viewModel, null), 2, null);
                        viewModel.mutableIsRefreshing.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
