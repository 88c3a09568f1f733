/*
 * Copies the stored nag-finished flag into mutableError; a missing key reads as false.
 */
package app.drawer

internal class CheckDefaultNagFinishedJob(private val viewModel: InstalledAppsViewModel) {
    suspend fun run() {
        viewModel.mutableError.value = viewModel.tinyDbRepository.storage.preferences.getBoolean("app_drawer_default_nag_finished", false)
    }
}
