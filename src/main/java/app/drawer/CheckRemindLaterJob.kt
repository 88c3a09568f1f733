/*
 * Sets mutableIsInSearch from the stored time of the last nag dismissal; a stored 0 or a missing
 * key gives false.
 */
package app.drawer

internal class CheckRemindLaterJob(private val viewModel: InstalledAppsViewModel, private val state: AppItemStyle) {
    suspend fun run() {
        val timeSinceLastResponse = viewModel.tinyDbRepository.storage.preferences.getLong("app_drawer_default_nag_last_time_dismissed", 0L)
        if (timeSinceLastResponse == 0L) {
            viewModel.mutableIsInSearch.value = false
        } else {
            val currentTime = System.currentTimeMillis()
            val timeElapsed = currentTime - timeSinceLastResponse
            val reminderTimeIntervals = state.icon?.reminderFrequency
            // Example: 5000 ms elapsed with a frequency of 10000 gives true; a null icon or
            // frequency also gives true.
            viewModel.mutableIsInSearch.value = reminderTimeIntervals?.let { timeElapsed < it } ?: true
        }
    }
}
