/*
 * Acts as a function on a LazyListScope. Each invoke appends the banner search content, wrapped in
 * OverlayGroupVisibility with group 1, then the spacer item, and passes padEntireList to both.
 */
package app.drawer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.ui.lambdas.OverlayGroupVisibility

/**
 * Adds the search overlay group with the banner as a list item, followed by the spacer item.
 */
class SearchOverlayWithBanner(
    private val bannerStyle: AppItemStyle,
    private val state: AppDrawerStates,
    private val viewModel: InstalledAppsViewModel,
    private val bannerHost: K0.m_2,
) : (LazyListScope, Boolean) -> Unit {
    override fun invoke(scope: LazyListScope, padEntireList: Boolean) {
        val viewModelSnapshot = viewModel
        val bannerHostSnapshot = bannerHost
        val bannerStyleSnapshot = bannerStyle
        val stateSnapshot = state
        // SearchBannerContent runs only when the list item composes. It reads the captured view
        // model and banner host at that time.
        val searchContent: @Composable () -> Unit = {
            SearchBannerContent(bannerStyleSnapshot, stateSnapshot, viewModelSnapshot, bannerHostSnapshot)
        }
        val overlayContent = searchContent
        scope.item {
            OverlayGroupVisibility(1, overlayContent, padEntireList)
        }
        addSpacerItem(scope, padEntireList)
    }
}
