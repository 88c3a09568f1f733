/*
 * Streams hotseat entries from the hotseat DAO into a producer channel and fills any missing
 * installedApp icon from the package manager. produce suspends while the inner collector receives
 * each DAO emission. The collector sends one list per emission, in the DAO's order. A failed
 * lookup is logged and leaves the icon null.
 */
package app.apps

import android.content.ComponentName
import logging.Logger2.logException
import app.analytics.AppKitEventLogger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import tech.drasator.appscenter.AppsDatabase

class HotseatAppsProducer(
    private val repository: AppsRepository,
) {
    suspend fun produce(scope: ProducerScope<List<HotseatApp>>) {
        collectHotseatApps(scope)
    }

    private inner class HotseatIconCollector(
        private val scope: ProducerScope<List<HotseatApp>>,
    ) : FlowCollector<List<HotseatApp>> {
        override suspend fun emit(value: List<HotseatApp>) {
            scope.send(value.map { h ->
                if (h.installedApp.icon == null) {
                    // The nested copy keeps every other field of both the hotseat entry and its
                    // installedApp, and replaces only the icon.
                    h.copy(installedApp = h.installedApp.copy(icon = try {
                        repository.context.packageManager
                            .getActivityIcon(ComponentName(h.installedApp.packageName, h.installedApp.activityName))
                    } catch (e: Exception) {
                        logException(e)
                        AppKitEventLogger.logError(
                            "appkit_error_getting_app_icon",
                            "Hotseat",
                            null
                        )
                        // Returning null keeps the entry in the sent list rather than dropping it.
                        null
                    }))
                } else {
                    h
                }
            })
        }
    }

    private suspend fun collectHotseatApps(scope: ProducerScope<List<HotseatApp>>) {
        database.hotseatAppDao().observeApps().collect(
            HotseatIconCollector(scope)
        )
    }

    private val database: AppsDatabase = repository.database
}
