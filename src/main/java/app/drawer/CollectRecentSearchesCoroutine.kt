/*
 * Observes stored recent searches and copies each emitted list into the drawer's UI state as a
 * RecentSearches value. invoke suspends for as long as that observation keeps emitting.
 */
package app.drawer

import app.analytics.AppKitEventLogger
import logging.Logger2 as AppLogger
import app.prefs.RecentSearchesProducer
import kotlinx.coroutines.flow.FlowCollector

/**
 * CollectRecentSearchesCoroutine: loads recent search history from storage.
 *
 * Error boundary: a failure while publishing a list is logged and collection continues.
 */
class CollectRecentSearchesCoroutine(
    private val viewModel: InstalledAppsViewModel,
) {
    suspend fun invoke() {
        RecentSearchesProducer(viewModel.tinyDbRepository.storage).observe().collect(RecentSearchesCollector(viewModel))
    }

    class RecentSearchesCollector(
        private val viewModel: InstalledAppsViewModel,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The cast sits outside the try, so a null or non-list value throws here and ends
            // collection instead of being logged.
            val searchList = value as List<String>
            try {
                // Each emission replaces the whole list; it is not merged with the previous value.
                viewModel.uiState.value.recentSearches.value = RecentSearches(searchList)
            } catch (exception: Exception) {
                val error = exception.message.toString()
                val errorLabel = exception.stackTraceToString()
                AppKitEventLogger.logError(
                    eventName = "appkit_app_drawer_error_snapshot",
                    eventSource = "getRecentSearches",
                    errorMessage = error
                )
                AppLogger.log("InstalledAppsViewModel Error setting recent searches: $errorLabel")
            }
        }
    }
}
