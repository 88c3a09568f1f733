/*
 * Computes filtered app results off the main thread on Dispatchers.Default, then publishes them to
 * a Compose state.
 */
package app.drawer

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilteredAppsLoader(private val viewModel: InstalledAppsViewModel, private val state: MutableState<AppDrawerFilteredAppResults?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filteredResults = withContext(Dispatchers.Default) { FilterAppsByLastFirstCharCoroutine(viewModel).invoke() }
        // Runs after withContext returns, back on the caller's context.
        state.value = filteredResults
    }
}
