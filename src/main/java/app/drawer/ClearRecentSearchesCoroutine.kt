package app.drawer

import app.analytics.AppKitEventLogger
import app.logging.AppLogger

/**
 * A failure is reported and logged here, never rethrown, so the calling coroutine keeps running.
 */
suspend fun clearRecentSearchesCoroutine(viewModel: InstalledAppsViewModel) {
    try {
        viewModel.uiState.value.recentSearches.value = RecentSearches(emptyList())
    } catch (exception: Exception) {
        val error = exception.message.toString()
        val errorLabel = A0.d_2.z(exception)
        AppKitEventLogger.logError(
            code = "appkit_app_drawer_error_snapshot",
            operation = "clearRecentSearches",
            message = error
        )
        AppLogger.log("InstalledAppsViewModel Error clearing recent searches: $errorLabel")
    }
}
