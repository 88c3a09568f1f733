package app.drawer

import app.analytics.EventLogger
import app.logging.Logger2
import app.longpress.SearchResult
import kotlinx.coroutines.flow.FlowCollector

class FetchQuerySuggestionsCoroutine(
    private val viewModel: InstalledAppsViewModel,
    private val searchQuery: String
) {

    suspend operator fun invoke() {
        // collect suspends until the suggestion flow completes, handling each emitted result in
        // turn.
        viewModel.repository.suggestionFlow(
            searchQuery,
            viewModel.mutableSearchText.value
        ).collect(SuggestionsCollector(viewModel))
    }

    class SuggestionsCollector(
        private val viewModel: InstalledAppsViewModel
    ) : FlowCollector<SearchResult> {

        /**
         * Every Success replaces both suggestion states. An Error clears the suggestions instead.
         */
        override suspend fun emit(value: SearchResult) {
            when (value) {
                is SearchResult.Success -> {

                    val googleSuggestions = value.data.googleSuggestions.suggestions
                    val yahooSuggestions = value.data.yahooSuggestions.ads.map { it }

                    // The two writes run in order, so if the first throws, the second is skipped.
                    // Exceptions are logged, not rethrown, so collection continues with later
                    // results.
                    try {
                        viewModel.uiState.value
                            .webSuggestions.value =
                            YahooSuggestions(suggestions = yahooSuggestions)

                        viewModel.uiState.value
                            .installedApps.value =
                            WebSuggestions(suggestions = googleSuggestions)

                    } catch (e: Exception) {
                        val message = e.message.toString()
                        e.stackTraceToString()
                        EventLogger.logError(
                            76,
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
