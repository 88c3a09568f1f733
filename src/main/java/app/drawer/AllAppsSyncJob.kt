/*
 * Asks the drawer view model to run a search for the given item style, but only if the visibility
 * state reads true when run is called.
 */
package app.drawer

import androidx.compose.runtime.State

class AllAppsSyncJob(
    private val drawerState: InstalledAppsViewModel,

    private val app: AppItemStyle,
    private val visibleState: State<Boolean>,
) {


    suspend fun run() {
        voiceSearchIntent


        when (visibleState.value) {
            true -> {
                drawerState.runSearch(app)
            }

            false -> {}

        }


    }

}
