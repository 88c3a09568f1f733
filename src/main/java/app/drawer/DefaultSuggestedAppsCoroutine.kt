/*
 * Fills the drawer's suggested-apps state from stored package names, which are read on the IO
 * dispatcher. When no apps load from them, it falls back to a random few installed apps. The
 * fallback list is also handed to RandomAppsLoader, which is launched in the view model's scope
 * and not awaited. Errors while publishing are logged as an event and to the log.
 */
package app.drawer

import androidx.lifecycle.viewModelScope
import app.analytics.AppKitEventLogger as EventLogger
import app.apps.InstalledApp
import logging.Logger2
import app.prefs.GetDefaultSuggestedAppsJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultSuggestedAppsCoroutine(private val viewModel: InstalledAppsViewModel) {

    suspend operator fun invoke() {
        val appsRepository = viewModel.tinyDbRepository
        val packageNames = withContext(Dispatchers.IO) {
            GetDefaultSuggestedAppsJob(appsRepository.storage).run()
        }
        var appResults: List<InstalledApp> = appsRepository.loadAppIconsSync(
            packageNames.toTypedArray(),
            repository = viewModel.repository
        )
        // Example: with 20 suggestions, the first 14 are shuffled, 4 are kept and those are sorted
        // by name.
        if (appResults.isEmpty()) {
            // No stored suggestions yet: pick a few random installed apps instead.
            appResults = viewModel.suggestions.value.take(14).shuffled().take(4)
                .sortedWith(LabelComparator())
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                RandomAppsLoader(viewModel, appResults).invoke(this)
            }
        }
        try {
            // Flagged as default apps on both paths, stored or random.
            viewModel.uiState.value.suggestedApps.value = SuggestedApps(apps = appResults, usingDefaultApps = true)
        } catch (e: Exception) {
            val message = e.message.toString()
            e.stackTraceToString()
            EventLogger.logError(
                "appkit_app_drawer_error_snapshot",
                "fetchDefaultSuggestedApps",
                message
            )
            Logger2.log("InstalledAppsViewModel Error setting default suggested apps: ${e.stackTraceToString()}")
        }
    }
}
