/*
 * Runs one of three zero-argument callbacks, chosen by `kind`. Kind 0 hands `arg` to the channel's
 * t method. Kind 1 closes the search overlay: it reports false to a callback, logs an impression,
 * and clears results held in the view model. Any other kind reports whether a page's index matches
 * the home screen's current tab index. The `channel` and `arg` fields change type with the kind.
 */
package animation;

import app.analytics.AppKitEventLogger;
import app.drawer.AppDrawerFilteredAppResults;
import app.drawer.AppDrawerStates;
import app.drawer.ClearFilteredAppsJob;
import app.drawer.InstalledAppsViewModel;
import app.drawer.PlayStoreSuggestions;
import app.drawer.WebSuggestions;
import app.drawer.YahooSuggestions;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import app.home.HomeScreenState;
import core.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.MutableStateFlow;
import logging.Logger2;
import pager.PageInfo;

public final class ChannelLambda implements ZeroArgFunction {
    public final int kind;
    public final Object channel;
    public final Object arg;

    public ChannelLambda(int kind, Object channel, Object arg) {
        this.kind = kind;
        this.channel = channel;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Channel) channel).t(arg);
                return Unit.INSTANCE;
            case 1: {
                Boolean bar = Boolean.FALSE;
                OneArgFunction callback = (OneArgFunction) channel;
                // The callback receives false before anything is logged or cleared.
                callback.invoke(bar);
                AppKitEventLogger.logImpression("appkit_app_drawer_search_overlay_closed", null, null, 6);
                InstalledAppsViewModel searchViewModel = (InstalledAppsViewModel) arg;
                MutableStateFlow state = searchViewModel.mutableUiState;
                // Clearing runs only when at least one of the four suggestion or result lists in
                // the current UI state has items. When all four are empty, only the impression is
                // logged.
                if (!((YahooSuggestions) ((AppDrawerStates) state.getValue()).installedApps.getValue()).items.isEmpty()
                        || !((WebSuggestions) ((AppDrawerStates) state.getValue()).webSuggestions.getValue()).items.isEmpty()
                        || !((PlayStoreSuggestions) ((AppDrawerStates) state.getValue()).playStoreSuggestions.getValue()).items.isEmpty()
                        || !((AppDrawerFilteredAppResults) ((AppDrawerStates) state.getValue()).searchQuery.getValue()).apps.isEmpty()) {
                    // Any exception from clearing or from scheduling the job is caught and
                    // printed, so closing the overlay still returns Unit.
                    try {
                        searchViewModel.clearSuggestions();
                        Logger2.instance.log("InstalledAppsViewModel Clearing filtered apps");
                        // After the synchronous clearSuggestions, a ClearFilteredAppsJob for the
                        // same view model is handed to BuildersKt.c.
                        BuildersKt.c(androidx.lifecycle.S_2.a(searchViewModel), null, null, new ClearFilteredAppsJob(searchViewModel, null), 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                int closeIndex = ((PageInfo) channel).getIndex();
                Integer currentTabIndex = ((HomeScreenState) arg).getIndexState();
                // A null current index counts as no match. For example, page 2 against current
                // index 2 gives true, and against null gives false.
                boolean same = currentTabIndex != null && closeIndex == currentTabIndex.intValue();
                return same;
        }
    }
}
