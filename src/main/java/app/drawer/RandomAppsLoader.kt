/*
 * Saves the given apps as the default hotseat apps through the view model's repository; the scope
 * argument is unused.
 */
package app.drawer

import app.apps.InstalledApp
import kotlinx.coroutines.CoroutineScope

class RandomAppsLoader(
    private val viewModel: InstalledAppsViewModel,
    private val apps: List<InstalledApp>
) {
    suspend operator fun invoke(context: CoroutineScope) {
        viewModel.tinyDbRepository.saveDefaultHotseatApps(apps)
    }
}
