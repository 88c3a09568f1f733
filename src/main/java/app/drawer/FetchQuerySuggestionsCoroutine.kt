/*
 * Collects the repository's suggestion flow for a query. Each successful result is split into ad
 * suggestions, stored in installedApps, and web suggestions, stored in webSuggestions. An error
 * result clears the suggestions through the view model instead. invoke suspends until the flow
 * completes, and every emitted value replaces the previous state.
 */
package app.drawer

import app.analytics.AppKitEventLogger
import logging.Logger2
import app.longpress.SearchResult
import com.drasator.tech.yahoo.ads.data.FenvaVioAd
import kotlinx.coroutines.flow.FlowCollector

class FetchQuerySuggestionsCoroutine(
    private val viewModel: InstalledAppsViewModel,
    private val searchQuery: String
) {

    suspend operator fun invoke() {
        // Both the query passed in and the live search text are given to the repository.
        viewModel.repository.suggestionFlow(
            searchQuery,
            viewModel.mutableSearchText.value
        ).collect(SuggestionsCollector(viewModel))
    }

    class SuggestionsCollector(
        private val viewModel: InstalledAppsViewModel
    ) : FlowCollector<SearchResult<FenvaVioAd>> {

        override suspend fun emit(value: SearchResult<FenvaVioAd>) {
            // A Success must carry data, since both lists are read from it with a non-null
            // assertion.
            when (value) {
                is SearchResult.Success -> {

                    val googleSuggestions = value.data!!.googleSuggestions.suggestions
                    val yahooSuggestions = value.data!!.yahooSuggestions.ads.map { it }

                    try {
                        // The Yahoo ad items go into the installedApps slot of the UI state, not a
                        // separate ads slot.
                        viewModel.uiState.value
                            .installedApps.value =
                            AppDrawerYahooSuggestions(items = yahooSuggestions)

                        viewModel.uiState.value
                            .webSuggestions.value =
                            AppDrawerWebSuggestions(items = googleSuggestions)

                    } catch (e: Exception) {
                        val message = e.message.toString()
                        e.stackTraceToString()
                        AppKitEventLogger.logError(
                            "appkit_app_drawer_error_snapshot",
                            "fetchQuerySuggestions",
                            message
                        )
                        Logger2.log(
                            "InstalledAppsViewModel Error setting Y! and Web Results: " +
                                    e.stackTraceToString()
                        )
                    }
                }

                is SearchResult.Error -> viewModel.clearSuggestions()
            }
        }
    }
}
