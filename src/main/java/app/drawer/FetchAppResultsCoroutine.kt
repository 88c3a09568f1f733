/*
 * Publishes, as the drawer's search results, the installed apps whose name contains the current
 * search text, ignoring case. Matches that start with the text come first, and each group is
 * ordered by name. Empty text publishes an empty list. Errors while publishing are logged as an
 * event and to the log.
 */
package app.drawer

import app.analytics.AppKitEventLogger
import app.apps.InstalledApp
import logging.Logger2

class FetchAppResultsCoroutine(
    private val viewModel: InstalledAppsViewModel
) {

    suspend operator fun invoke() {
        val searchText = viewModel.mutableSearchText.value

        val filteredApps = if (searchText.isNotEmpty()) {
            // Example: for "ca", Calendar and Camera come before Arcade, with Calendar before
            // Camera.
            viewModel.suggestions.value
                .filter { it.appName.contains(searchText, ignoreCase = true) }
                .sortedWith(
                    PrefixFirstComparator(searchText)
                        .then(Comparator<InstalledApp> { a, b -> compareValues(a.appName, b.appName) })
                )
        } else {
            emptyList()
        }

        try {
            viewModel.uiState.value.searchQuery.value =
                AppDrawerFilteredAppResults(apps = filteredApps)
        } catch (e: Exception) {
            val message = e.message.toString()
            e.stackTraceToString()
            AppKitEventLogger.logError(
                "appkit_app_drawer_error_snapshot",
                "fetchAppResults",
                message
            )
            Logger2.log(
                "InstalledAppsViewModel Error setting search results: ${e.stackTraceToString()}"
            )
        }
    }

    // Apps whose name starts with the query are placed before the other matches.
    private class PrefixFirstComparator(private val query: String) : Comparator<InstalledApp> {
        /**
         * False sorts before true, so a name that starts with the query, negated to false, ranks
         * first.
         */
        override fun compare(a: InstalledApp, b: InstalledApp): Int =
            compareValues(
                !a.appName.startsWith(query, ignoreCase = true),
                !b.appName.startsWith(query, ignoreCase = true)
            )
    }
}
