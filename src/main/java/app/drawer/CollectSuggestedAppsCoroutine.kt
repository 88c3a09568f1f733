/*
 * Turns stored recent-app package names into suggested apps for the drawer. invoke collects the
 * recent-apps flow. For each list, the collector loads icons for the names and publishes them. If
 * that yields nothing and the UI has no suggestions yet, it launches the default-suggestion loader
 * instead.
 */
package app.drawer

import androidx.lifecycle.viewModelScope
import app.analytics.AppKitEventLogger
import logging.Logger2 as AppLogger
import app.prefs.RecentAppsObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * CollectSuggestedAppsCoroutine: observes recent apps and pushes suggestions to the UI.
 *
 * When no recent apps are found and no suggestions are shown yet, default suggestions
 * are loaded on the IO dispatcher.
 */
class CollectSuggestedAppsCoroutine(
    private val viewModel: InstalledAppsViewModel,
) {
    suspend fun invoke() {
        RecentAppsObserver(viewModel.tinyDbRepository.storage).observe().collect(SuggestedAppsCollector(viewModel))
    }

    class SuggestedAppsCollector(
        private val viewModel: InstalledAppsViewModel,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // This cast is outside the try, so a null or non-list value ends collection with an
            // exception.
            val packageNames = value as List<String>

            // An empty list skips the icon load entirely.
            val recent = if (packageNames.isEmpty()) {
                emptyList()
            } else {
                // If this returns an empty list, the code takes the same path as an empty input.
                viewModel.tinyDbRepository.loadAppIconsSync(
                    packageNames.toTypedArray(),
                    repository = viewModel.repository,
                )
            }

            if (recent.isNotEmpty()) {
                try {
                    viewModel.uiState.value.suggestedApps.value = SuggestedApps(recent, false)
                } catch (exception: Exception) {
                    val error = exception.message.toString()
                    val errorLabel = exception.stackTraceToString()
                    AppKitEventLogger.logError(
                        eventName = "appkit_app_drawer_error_snapshot",
                        eventSource = "fetchSuggestedApps",
                        errorMessage = error
                    )
                    AppLogger.log("InstalledAppsViewModel Error setting suggested apps: $errorLabel")
                }
            } else if (viewModel.uiState.value.suggestedApps.value.apps.isEmpty()) {
                // The load is launched, not awaited, so emit returns at once. It runs on IO and is
                // cancelled along with viewModelScope.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    DefaultSuggestedAppsCoroutine(viewModel).invoke()
                }
            }
        }
    }
}
