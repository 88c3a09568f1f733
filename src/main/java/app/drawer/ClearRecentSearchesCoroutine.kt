/*
 * Resets the drawer's recent-search list to empty. Any exception is reported as an analytics error
 * event and written to the log, and is not rethrown.
 */
package app.drawer

import app.analytics.AppKitEventLogger
import logging.Logger2 as AppLogger

suspend fun clearRecentSearchesCoroutine(viewModel: InstalledAppsViewModel) {
    try {
        viewModel.uiState.value.recentSearches.value = RecentSearches(emptyList())
    } catch (exception: Exception) {
        // A null message becomes the text "null", so the event always gets a string.
        val error = exception.message.toString()
        val errorLabel = exception.stackTraceToString()
        AppKitEventLogger.logError(
            eventName = "appkit_app_drawer_error_snapshot",
            eventSource = "clearRecentSearches",
            errorMessage = error
        )
        AppLogger.log("InstalledAppsViewModel Error clearing recent searches: $errorLabel")
    }
}
