/*
 * Handles a finished search. It logs the completion click, then passes a new AddRecentSearchJob
 * for the view model to BuildersKt.c, together with a scope taken from the view model and
 * DefaultIoScheduler.c. Finally it passes false to the one-argument callback and sets the
 * completed state to true.
 */
package app.drawer;

import app.analytics.AppKitEventLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class SearchCompleteAction implements Function0 {
    public final InstalledAppsViewModel viewModel;
    public final Function1 oneArgFunction;
    public final t0.n0_2 searchCompleted;

    public SearchCompleteAction(InstalledAppsViewModel viewModel, Function1 oneArgFunction, t0.n0_2 mutableState) {
        this.viewModel = viewModel;
        this.oneArgFunction = oneArgFunction;
        this.searchCompleted = mutableState;
    }

    @Override
    public final Object invoke() {
        AppKitEventLogger.logClick$default("appkit_search_completed", "ALL_APP_SCREEN", null, 4);
        InstalledAppsViewModel viewModel = this.viewModel;
        S2.a_2 scope = androidx.lifecycle.S_2.a(viewModel);
        DefaultScheduler defaultScheduler = Dispatchers.a;
        // The job is handed off before the two state updates below and is not awaited, so those
        // updates run without waiting for it.
        BuildersKt.c(scope, DefaultIoScheduler.c, null, new AddRecentSearchJob(viewModel, null), 2);
        Boolean bool = Boolean.FALSE;
        this.oneArgFunction.invoke(bool);
        this.searchCompleted.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
