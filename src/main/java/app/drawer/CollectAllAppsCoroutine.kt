package app.drawer

import app.apps.AppDrawerAppsProducer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt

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
        FlowKt.f(AppDrawerAppsProducer(repository, null)).collect(AllAppsCollector(onLoaded, viewModel))
    }

    class AllAppsCollector(
        private val onLoaded: () -> Unit,
        private val viewModel: InstalledAppsViewModel,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Unchecked cast: each emission must be a list of strings, and anything that is not a
            // List throws ClassCastException.
            val list = value as List<String>
            // onLoaded runs on every emission, before the suggestions are published.
            onLoaded()
            viewModel.mutableSuggestions.value = list
        }
    }
}
