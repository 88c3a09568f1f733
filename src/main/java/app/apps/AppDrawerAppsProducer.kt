/*
 * Streams the app drawer list from the home screen app DAO into a producer channel, sorted by app
 * name, and fills in any missing icon from the package manager. produce suspends inside
 * collectAppDrawerApps, which hands each DAO emission to the inner collector. The collector sends
 * exactly one new list per emission. When an icon lookup throws, the app is still sent, with a
 * null icon. The error is then logged along with metadata built from extra DAO queries.
 */
package app.apps

import android.content.ComponentName
import logging.Logger2.logException
import app.analytics.AppKitEventLogger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import tech.drasator.appscenter.AppsDatabase

/**
 * Sends the app drawer apps sorted by name, loading missing icons from the package manager.
 */
class AppDrawerAppsProducer(
    private val repository: AppsRepository,
) {
    /**
     * Keeps suspending for as long as the DAO flow is collected, and send suspends while the
     * channel is full.
     */
    suspend fun produce(scope: ProducerScope<List<InstalledApp>>) {
        collectAppDrawerApps(scope)
    }

    private inner class AppDrawerIconCollector(
        private val scope: ProducerScope<List<InstalledApp>>,
    ) : FlowCollector<List<InstalledApp>> {
        override suspend fun emit(value: List<InstalledApp>) {
            // Sorting happens before the icons are loaded, so the order depends only on appName:
            // an emission of "Maps", "Clock" is sent as Clock, Maps.
            val sorted = value.sortedWith(AppNameComparator)
            scope.send(sorted.map { app ->
                if (app.icon == null) {
                    // Only apps with a null icon are copied, and copy keeps all their other
                    // fields.
                    app.copy(icon = try {
                        val pm = repository.context.packageManager
                        pm.getActivityIcon(ComponentName(app.packageName, app.activityName))
                    } catch (e: Exception) {
                        // The metadata is built before logging, so a failed icon lookup also runs
                        // four more DAO queries.
                        val metadata = getMetadataForErrorGettingAppIcon(app)
                        logException(e)
                        AppKitEventLogger.logError(
                            "appkit_error_getting_app_icon",
                            "AppDrawer",
                            metadata
                        )
                        null
                    })
                } else {
                    app
                }
            })
        }
    }

    private fun getMetadataForErrorGettingAppIcon(
        app: InstalledApp
    ): String {
        // Any exception from the DAO queries is swallowed and replaced with a fixed message, so
        // building the error report cannot throw.
        return try {
            val dao = database.homeScreenAppDao()
            val isFound = dao.getAppByPackage(app.packageName) != null
            val isActivityFound = dao.getAppById(app.activityName) != null

            """
            METADATA CRASH
            isAppPackageFound: $isFound
            isAppActivityFound: $isActivityFound
            countOfAppPackage: ${dao.countByPackage(app.packageName)}
            countOfAppActivity: ${dao.countByActivity(app.activityName)}
            """.trimIndent()
        } catch (e: Exception) {
            "No metadata found: encountered exception when generating metadata. Source: getMetadataForErrorGettingAppIcon()."
        }
    }

    private suspend fun collectAppDrawerApps(scope: ProducerScope<List<InstalledApp>>) {
        database.homeScreenAppDao().observeApps().collect(
            AppDrawerIconCollector(scope)
        )
    }

    /**
     * This property is initialised at construction, before produce can run, so declaring it after
     * the methods does not affect its use.
     */
    private val database: AppsDatabase = repository.database
}
