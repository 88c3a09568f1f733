package app.drawer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sets the view model's flag and starts the background work on the IO dispatcher.
 */
class LoadAppsCoroutine(private val viewModel: InstalledAppsViewModel) {
    suspend fun run() {
        // Set before the launch so the flag is already true when scrolling starts; run does not
        // await the job.
        viewModel.mutableIsInSearch.value = true
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.scrollToNewApp()
        }
    }
}
