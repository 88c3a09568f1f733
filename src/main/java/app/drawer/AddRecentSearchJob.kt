package app.drawer

// Add the current search to the recent searches.
internal class AddRecentSearchJob(private val viewModel: InstalledAppsViewModel) {
    suspend fun run() {
        // The query is read when the job runs, not when it is built.
        val query = viewModel.mutableSearchText.value
        viewModel.tinyDbRepository.addRecentSearch(query)
    }
}
