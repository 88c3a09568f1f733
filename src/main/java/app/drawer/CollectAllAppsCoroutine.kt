/*
 * Feeds installed-app lists from the repository into the view model's suggestion state. Each list
 * also triggers the onLoaded callback.
 */
package app.drawer

import app.apps.AppDrawerAppsProducer
import app.apps.InstalledApp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow

/**
 * CollectAllAppsCoroutine: collects all installed applications from the repository.
 *
 * Error boundary: exceptions propagate to the parent coroutine.
 */
class CollectAllAppsCoroutine(
    private val viewModel: InstalledAppsViewModel,
    private val onLoaded: () -> Unit,
) {
    suspend fun invoke() {
        val repository = viewModel.repository
        // collect suspends until the channelFlow completes, so invoke returns only after the
        // producer has finished.
        channelFlow { AppDrawerAppsProducer(repository).produce(this) }.collect(AllAppsCollector(onLoaded, viewModel))
    }

    class AllAppsCollector(
        private val onLoaded: () -> Unit,
        private val viewModel: InstalledAppsViewModel,
    ) : FlowCollector<List<InstalledApp>> {
        override suspend fun emit(value: List<InstalledApp>) {
            val list = value
            // onLoaded runs on every emission, not only the first. It runs before the new list
            // replaces the suggestions.
            onLoaded()
            viewModel.mutableSuggestions.value = list
        }
    }
}
