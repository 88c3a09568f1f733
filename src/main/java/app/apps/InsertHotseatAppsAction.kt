/*
 * Saves its app list as the default hotseat apps when invoked.
 */
package app.apps

class InsertHotseatAppsAction(
    private val repository: HotseatManager,
    private val apps: List<InstalledApp>
) {
    suspend operator fun invoke() {
        repository.hotseatStore.saveDefaultHotseatApps(apps)
    }
}
