/*
 * Streams home screen entries from the installed app DAO into a producer channel and fills any
 * missing icon from the package manager's activity icon. produce suspends in
 * collectHomeScreenApps, which passes each DAO emission to the inner collector. The collector
 * sends one mapped list per emission. Unlike the app drawer producer, it keeps the DAO's order and
 * logs lookup errors without metadata.
 */
package app.apps

import android.content.ComponentName
import logging.Logger2.logException
import app.analytics.AppKitEventLogger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import tech.drasator.appscenter.AppsDatabase

class HomeScreenAppsProducer(
    private val repository: AppsRepository,
) {
    suspend fun produce(scope: ProducerScope<List<HomeScreenApp>>) {
        collectHomeScreenApps(scope)
    }

    private inner class HomeScreenIconCollector(
        private val scope: ProducerScope<List<HomeScreenApp>>,
    ) : FlowCollector<List<HomeScreenApp>> {
        override suspend fun emit(value: List<HomeScreenApp>) {
            scope.send(value.map { hsa ->
                val detail = hsa.installedApp
                // Entries that already have an icon are sent as the same object.
                if (detail.icon == null) {
                    val resolvedIcon = try {
                        repository.context.packageManager.getActivityIcon(
                            ComponentName(detail.packageName, detail.activityName)
                        )
                    } catch (e: Exception) {
                        logException(e)
                        AppKitEventLogger.logError(
                            "appkit_error_getting_app_icon",
                            "HomeScreen",
                            null
                        )
                        // On failure the entry is still sent, with a null icon, so the sent list
                        // always has as many entries as the emission.
                        null
                    }
                    // The entry is rebuilt through its constructor. Only the properties listed
                    // here are taken from hsa, and installedApp is replaced by a copy carrying the
                    // resolved icon.
                    HomeScreenApp(
                        id = hsa.id,
                        app_id = hsa.app_id,
                        pageIndex = hsa.pageIndex,
                        row = hsa.row,
                        column = hsa.column,
                        installedApp = detail.copy(icon = resolvedIcon)
                    )
                } else {
                    hsa
                }
            })
        }
    }

    private suspend fun collectHomeScreenApps(scope: ProducerScope<List<HomeScreenApp>>) {
        database.installedAppDao().observeApps().collect(
            HomeScreenIconCollector(scope)
        )
    }

    /**
     * This property is set at construction and read only once produce runs.
     */
    private val database: AppsDatabase = repository.database
}
