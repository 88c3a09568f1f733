/*
 * Renders one app as a search result row under the filtered-apps overlay filter, forwarding the
 * stored continuation and both pager states.
 */
package app.drawer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.apps.InstalledApp
import app.home.AddHomeScreenContinuation
import app.search.SearchOverlayFilter

class FilteredAppsItemContent(private val searchI: AddHomeScreenContinuation, private val appDrawer2: PagerState, private val pagerState2: PagerState) {
    /**
     * Having a composable invoke lets an instance serve as an item content lambda.
     */
    @Composable
    operator fun invoke(installedApp: InstalledApp) {
        SearchResultItem(installedApp, SearchOverlayFilter.ALL_APPS_SEARCH_OVERLAY_FILTERED_APPS, searchI, appDrawer2, pagerState2)
    }
}
