/*
 * Starts a search refresh. For non-empty search text it launches app filtering and, when a query
 * is given, web suggestion fetching, as separate IO jobs that run independently. For empty text it
 * clears suggestions and the filtered apps.
 */
package app.drawer

import androidx.lifecycle.viewModelScope
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchResultsCoroutine(
    private val viewModel: InstalledAppsViewModel,
    private val searchQuery : String?
) {

    suspend operator fun invoke() {
        if (viewModel.mutableSearchText.value.isNotEmpty()) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                FetchAppResultsCoroutine(viewModel).invoke()
            }

            searchQuery?.let {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    FetchQuerySuggestionsCoroutine(
                        viewModel = viewModel,
                        searchQuery = it
                    ).invoke()
                }
            }
        } else {
            // Cleared at once, while the filtered apps are cleared in a launched job.
            viewModel.clearSuggestions()
            Logger2.log("InstalledAppsViewModel Clearing filtered apps")
            viewModel.viewModelScope.launch {
                ClearFilteredAppsJob(viewModel).run()
            }
        }
    }
}
