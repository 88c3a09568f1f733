package app.drawer;

import app.analytics.AppKitEventLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Finishes an app-drawer search. It logs the event, saves the recent search in the background, and
 * updates the caller's state.
 */
public final class SearchCompleteAction implements Function0 {
    public final InstalledAppsViewModel viewModel;
    public final Function1 oneArgFunction;
    public final androidx.compose.runtime.MutableState searchCompleted;

    public SearchCompleteAction(InstalledAppsViewModel viewModel, Function1 oneArgFunction, androidx.compose.runtime.MutableState mutableState) {
        this.viewModel = viewModel;
        this.oneArgFunction = oneArgFunction;
        this.searchCompleted = mutableState;
    }

    @Override
    public final Object invoke() {
        AppKitEventLogger.logClick$default("appkit_search_completed", "ALL_APP_SCREEN", null, 4);
        InstalledAppsViewModel viewModel = this.viewModel;
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
        DefaultScheduler defaultScheduler = Dispatchers.a;
        // The save runs on the IO dispatcher in a scope obtained from the view model, so this
        // returns without waiting for it.
        BuildersKt.launch$default(scope, DefaultIoScheduler.INSTANCE, null, new AddRecentSearchJob(viewModel, null), 2, null);
        Boolean bool = Boolean.FALSE;
        // The callback gets false before the completed flag is set. Both happen whether or not the
        // save has finished.
        this.oneArgFunction.invoke(bool);
        this.searchCompleted.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
