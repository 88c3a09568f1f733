/*
 * Maps each row of the search result list to its composable. invoke reads the item at an index
 * from searchResults and branches on its type. Each branch pulls that row's data from the current
 * SearchState and hands viewModel::onEvent to the rows that take a callback. The third-party
 * native ad branch also checks the global EventBus panel state, together with this instance's
 * panelMode and sheetState, before showing the ad. Template items and unmatched types emit
 * nothing.
 */
package app.search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.AdItemList
import ads.AppLovinNativeManager
import app.main.ActivationState
import app.main.EventBus
import app.search.SearchListItem
import app.search.SearchKeywordBlockItem
import app.search.SearchNativeAdItem
import app.search.SearchNewsItem
import app.search.SearchRecentAppsItem
import app.search.SearchState
import app.search.SearchTemplateItem
import app.search.SearchThirdPartyNativeAdItem
import app.search.viewmodel.SearchViewModel
import tracking.EventSource

// Renders one search result row according to the type of the item at the given index
class SearchResultsItems(
    val searchResults: AdItemList<SearchListItem>,
    val viewModel: SearchViewModel,
    val panelMode: EventSource,
    val sheetState: ActivationState,
    val adListener: AppLovinNativeManager,
    val uiState: State<SearchState>
) {
    /**
     * Because this is an operator, an instance can be called like a function with a lazy item
     * scope and an index, for example searchResultsItems(this, i) inside an items block.
     */
    @Composable
    operator fun invoke(
        it: LazyItemScope,
        i: Int
    ) {
        // Reading uiState.value during composition subscribes this row to the state. The row then
        // recomposes when keyword, news or ad data changes.
        val item = searchResults[i]
        when (item) {
            is SearchKeywordBlockItem -> KeywordAdsSection(
                keywordAds = uiState.value.keywordBlock,
                onEvent = viewModel::onEvent
            )
            is SearchRecentAppsItem -> {
                // This row also emits the "Popular Articles" title 6dp below the shortcuts. The
                // heading therefore appears exactly when the recent apps row is composed.
                ShortcutsOrPlaceholder(
                    recentApps = uiState.value.recentApps,
                    historyRef = SearchHistoryEventRef(viewModel)
                )
                Column {
                    Spacer(Modifier.height(6.dp))
                    SectionTitle("Popular Articles", 16)
                }
            }

            is SearchNewsItem -> NewsPage(
                allNewsContent = uiState.value.newsContent,
                index = i,
                onAction = viewModel::onEvent,
                source = panelMode
            )
            is SearchNativeAdItem -> AdSlot(
                ad = uiState.value.nativeAds,
                searchQuery = i,
                onEvent = viewModel::onEvent
            )

            is SearchTemplateItem -> {
            }
            is SearchThirdPartyNativeAdItem -> {
                // Because && binds tighter than ||, the ad shows in two cases: the sliding panel
                // is active and this list belongs to the slide-down panel, or sheetState is
                // active. For example, with another panelMode and an inactive sheetState, the
                // placeholder shows even while the sliding panel is active. sheetState is fixed
                // for the life of this object.
                if(
                    EventBus.slidingPanelScreenState == ActivationState.ACTIVE && panelMode == EventSource.SLIDE_DOWN_PANEL ||
                    sheetState == ActivationState.ACTIVE
                ) {

                    renderAd(
                        ad = uiState.value.thirdPartyNativeAds,
                        searchQuery = i,
                        panelMode = panelMode,
                        onEvent = viewModel::onEvent,
                        adListener = adListener
                    )
                } else {
                    // In every other case the slot is filled with a loading placeholder instead of
                    // staying empty.
                    loadingPlaceholder()
                }
            }
            else -> {
            }
        }
    }
}
