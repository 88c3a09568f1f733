/*
 * Fills the app drawer's lazy list with search content, acting as a function of a LazyListScope.
 * Between a leading and a trailing spacer, it hands each search overlay to invokeWithFlag with a
 * condition built from expandedState, a non-empty uiState list and r_2.Z(query). It then adds a
 * tier-3 ScrollableTierItem and a last overlay gated on nagVisible. The call order fixes the item
 * order, and the MutableState values are read each time the function runs.
 */
package app.drawer

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import vc.r_2
import P.c
import K0.m_2
import h.h_2
import app.faq.SearchEngine
import app.performance.ScrollableTierItem

internal class AppDrawerListContent(
    private val uiState: AppDrawerStates,
    private val query: String,
    private val state: AppItemStyle,
    private val expanded: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val scrollState: h_2,
    private val drawerColors: c,
    private val dialogColors: c,
    private val onAppClick: (String) -> Unit,
    private val onSearchClose: () -> Unit,
    private val viewModel: InstalledAppsViewModel,
    private val appListConfig: m_2,
    private val context: Context,
    private val pendingState: MutableState<SearchEngine>,
    private val bottomSheetState: MutableState<Boolean>,
    private val nagVisible: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        AppDrawerComposables.addSpacerItem(scope, true)
        val isOverlayVisible = expandedState.value
        // The cast requires searchQuery to hold AppDrawerFilteredAppResults. Filtered results need
        // r_2.Z(query) false, while the next two overlays need it true, so those three never show
        // together.
        val shouldShowFilteredApps = isOverlayVisible && !(uiState.searchQuery.value as AppDrawerFilteredAppResults).apps.isEmpty() && !r_2.Z(query)
        invokeWithFlag(scope, shouldShowFilteredApps,
            SearchOverlayWithHistory(uiState, scrollState, drawerColors, dialogColors, onAppClick, onSearchClose)
        )
        invokeWithFlag(scope,
            expandedState.value && !(uiState.suggestedApps.value as SuggestedApps).apps.isEmpty() && r_2.Z(query),
            SearchOverlayBasic(uiState, scrollState, drawerColors, dialogColors)
        )
        invokeWithFlag(scope,
            expandedState.value && !(uiState.recentSearches.value as RecentSearches).items.isEmpty() && r_2.Z(query),
            SearchOverlayWithBanner(state, uiState, viewModel, appListConfig)
        )
        // Web suggestions, like the nag overlay, are not gated on r_2.Z(query).
        invokeWithFlag(scope,
            expandedState.value && !(uiState.webSuggestions.value as WebSuggestions).items.isEmpty(),
            SearchOverlayWithContext(scrollState, uiState, state, context, pendingState)
        )
        // Example: with expandedState true, r_2.Z(query) false and state.selected true, an open
        // bottom sheet enables the tier even when expanded is false.
        val isScrollableTierItemEnabledValue = expandedState.value && !r_2.Z(query) && state.selected && (expanded || bottomSheetState.value)
        scope.item(
            content = ScrollableTierItem(
                tierIndex = 3,
                visible = isScrollableTierItemEnabledValue,
                content = SearchTierContent(state, context, query, scope, isScrollableTierItemEnabledValue, nagVisible)
            )
        )
        invokeWithFlag(scope,
            expandedState.value && nagVisible.value,
            SearchOverlayContent(state, context, query, viewModel, appListConfig, pendingState, bottomSheetState)
        )
        // Closing spacer, added regardless of the conditions above.
        scope.item(
            content = AppDrawerComposables.spacerItemContent
        )
    }
}
