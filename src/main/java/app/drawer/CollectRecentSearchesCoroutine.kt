package app.drawer

import app.analytics.AppKitEventLogger
import app.logging.AppLogger
import app.prefs.RecentSearchesProducer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt

/**
 * CollectRecentSearchesCoroutine: loads recent search history from storage.
 *
 * Error boundary: a failure while publishing a list is logged and collection continues.
 */
class CollectRecentSearchesCoroutine(
    private val viewModel: InstalledAppsViewModel,
) {
    suspend fun invoke() {
        // Collection lasts until the flow ends or the calling coroutine is cancelled; each
        // emission replaces the whole recent-search list.
        FlowKt.d(RecentSearchesProducer(viewModel.tinyDbRepository.preferences, null)).collect(RecentSearchesCollector(viewModel))
    }

    class RecentSearchesCollector(
        private val viewModel: InstalledAppsViewModel,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val searchList = value as List<String>
            // Only publishing is guarded. A failure is reported under operation getRecentSearches,
            // and later emissions are still collected.
            try {
                viewModel.uiState.value.recentSearches.value = RecentSearches(searchList)
            } catch (exception: Exception) {
                val error = exception.message.toString()
                val errorLabel = A0.d_2.z(exception)
                AppKitEventLogger.logError(
                    code = "appkit_app_drawer_error_snapshot",
                    operation = "getRecentSearches",
                    message = error
                )
                AppLogger.log("InstalledAppsViewModel Error setting recent searches: $errorLabel")
            }
        }
    }
}
