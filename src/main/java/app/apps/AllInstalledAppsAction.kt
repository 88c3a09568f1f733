/*
 * Holds a hotseat manager and resolve infos; invoking it reads the manager's home screen store.
 */
package app.apps

import android.content.pm.ResolveInfo

class AllInstalledAppsAction(
    private val repository: HotseatManager,
    private val resolveInfos: List<ResolveInfo?>
) {
    suspend operator fun invoke() {
        val homeScreenStore = repository.homeScreenStore
    }
}
