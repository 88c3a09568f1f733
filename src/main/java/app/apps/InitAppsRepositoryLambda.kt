/*
 * Fills the apps repository at most once unless re-init is forced. Installed apps are inserted and
 * awaited, then hotseat insertion starts in the background, the initialized flag is set, and a
 * completion event is logged.
 */
package app.apps

import app.analytics.AppKitEventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger2

suspend fun InitAppsRepositoryLambda(
    cs: CoroutineScope,
    repo: HotseatManager,
    overrideInit: Boolean = false
) {
    // Insertion is skipped only when this process has already synced and no re-init is forced
    if (!(repo.initialized && !overrideInit)) {
        val appsInsertion = cs.async {
            repo.insertInstalledApps()
        }
        Logger2.info("Waiting to insert hotseat apps")
        appsInsertion.await()
        Logger2.info("Inserting hotseat apps")
        // This launch is not awaited, so the flag is set and the event logged before hotseat
        // insertion finishes.
        cs.launch {
            repo.insertHotseatApps()
        }
        repo.initialized = true
    }
    AppKitEventLogger.logSystem(
        "appkit_init_app_repo_finished",
        params = hashMapOf("taskSuccess" to repo.initialized.toString())
    )
}
