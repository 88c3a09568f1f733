/*
 * Replaces the filtered search results with an empty list, which keeps the filtered-apps overlay
 * from showing.
 */
package app.drawer

internal class ClearFilteredAppsJob(private val viewModel: InstalledAppsViewModel) {
    fun run() {
        val currentSearchState = viewModel.mutableUiState.value.searchQuery
        currentSearchState.value = AppDrawerFilteredAppResults(apps = emptyList())
    }
}
