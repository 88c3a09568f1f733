/*
 * Keeps the app database in step with package install, change and removal broadcasts. onReceive
 * takes the package name from the intent's data URI, branches on the action and launches the work
 * on a shared IO coroutine scope. For installs and changes, getInstalledAppByPackageName resolves
 * the package's launcher activities through launcherSource.findApp. Those results go to the
 * homeScreenApps table or to repository.notifyDBAppChanged, while a removal passes only the
 * package name to notifyDBAppUnInstalled. EXTRA_REPLACING decides whether a change skips the
 * existence check and whether a removal is ignored.
 */
package app.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE
import android.content.Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE
import android.content.Intent.ACTION_PACKAGE_ADDED
import android.content.Intent.ACTION_PACKAGE_CHANGED
import android.content.Intent.ACTION_PACKAGE_REMOVED
import android.content.pm.PackageManager
import app.ads.logException
import app.analytics.EventLogger
import app.apps.AppsRepository
import app.apps.InstalledApp
import app.drawer.AppDiscoveryRepository
import app.logging.Logger
import app.longpress.ErrorReporter
import app.widgets.WidgetManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppPackageChangeReceiver(
    private val repository: AppsRepository,
    private val appsProvider: WidgetManager,
    private val launcherSource: AppDiscoveryRepository
) : BroadcastReceiver() {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later broadcasts can
     * still launch work here. Dispatchers.IO moves the package and database calls off the main
     * thread, and onReceive returns before that work finishes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val appWidgetProvidersLookup = mutableMapOf<String, MutableList<Any>>()

    // Callback for the widget providers found while resolving an app; nothing is done with them here
    private suspend fun getWidgetProviders(widgetProviders: List<*>) {
    }

    /**
     * Lists the package's launcher activities for launcherSource's user handle and turns each one
     * into an InstalledApp with findApp. A package with two launcher activities gives two entries,
     * and one with none gives an empty list.
     */
    suspend fun getInstalledAppByPackageName(packageName: String): List<InstalledApp> {
        val results = mutableListOf<InstalledApp>()
        val activities = launcherSource.launcherApps.getActivityList(packageName, launcherSource.userHandle)
        activities.forEach { app ->
            val item =
                launcherSource.findApp(
                    app,
                    ::getWidgetProviders
                )
            // Activities that findApp cannot resolve come back as null and are dropped, so the
            // list can be shorter than the activity list.
            if (item != null) {
                results += item
            }

        }

        return results
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Package broadcasts carry a "package:" URI whose scheme-specific part is the package
        // name. A missing URI or an empty name ends handling before any work is launched.
        val packageName: String = intent.data?.schemeSpecificPart ?: return

        if (packageName.isEmpty()) {
            return
        }

        val pkgMgr = context.applicationContext
        val action = intent.action
        // True when the broadcast is part of an update of an already installed package; it
        // defaults to false when the extra is absent.
        val replaceLaunch: Boolean = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)

        when (action) {
            ACTION_PACKAGE_ADDED -> {
                Logger.log("Package installed ACTION_PACKAGE_ADDED: $packageName")

                // Find a specific app and update its props
                scope.launch {
                    withContext(Dispatchers.IO) {
                        val results = getInstalledAppByPackageName(packageName)

                        try {
                            // The size picks the insert call: no entries writes nothing, one entry
                            // uses insert, and for example three launcher activities go through a
                            // single insertAll.
                            when (results.size) {
                                0 -> {
                                    // do nothing
                                }
                                1 -> {
                                    repository.appsDatabase.homeScreenApps().insert(results.first())
                                }
                                else -> {
                                    repository.appsDatabase.homeScreenApps().insertAll(results)
                                }
                            }
                        } catch (ex: java.lang.Exception) {
                            ErrorReporter.reportException("Error adding new installed app", ex)
                        }
                    }
                }
            }
            ACTION_PACKAGE_CHANGED -> {
                Logger.log("Package modified ACTION_PACKAGE_CHANGED: $packageName")

                // Find a specific app and update its props

                scope.launch {
                    withContext(Dispatchers.IO) {
                        // During a replacement the package is known to be present, so the lookup
                        // runs without the existence check below.
                        if (replaceLaunch) {
                            val results = getInstalledAppByPackageName(packageName)

                            repository.notifyDBAppChanged(results)
                        } else {
                            try {
                                // The returned info is discarded, so this only checks that the
                                // package is installed. A missing package throws
                                // NameNotFoundException, which skips the lookup and goes to the
                                // catch.
                                pkgMgr.packageManager
                                    .getApplicationInfo(packageName, 0)
                                val results = getInstalledAppByPackageName(packageName)

                                repository.notifyDBAppChanged(results)
                            } catch (e: Exception) {
                                // Both branches log the exception and the same event code and key;
                                // only the message text differs.
                                if (e is PackageManager.NameNotFoundException) {
                                    logException(e)

                                    EventLogger.logError(
                                        76,
                                        "appkit_error_action_package_changed",
                                        "AppPackageChangeReceiver",
                                        "Name Not Found using package name in ACTION_PACKAGE_CHANGED"
                                    )
                                } else {
                                    logException(e)

                                    EventLogger.logError(
                                        76,
                                        "appkit_error_action_package_changed",
                                        "AppPackageChangeReceiver",
                                        "Error in ACTION_PACKAGE_CHANGED"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            ACTION_EXTERNAL_APPLICATIONS_AVAILABLE -> {
                Logger.log("Package modified ACTION_EXTERNAL_APPLICATIONS_AVAILABLE: $packageName")
                val packageList = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST)
            }
            ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE -> {
                Logger.log("AppPackageChangeReceiver", "Package modified ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE: $packageName")
                val packageList = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST)
            }
            ACTION_PACKAGE_REMOVED -> {
                Logger.log("Package removed ACTION_PACKAGE_REMOVED: $packageName")

                // An update sends a removal with EXTRA_REPLACING set before the new version
                // arrives. Returning here keeps the app's entries, so the update does not delete
                // them.
                if (replaceLaunch) {
                    // app being replaced. ignore
                    return
                } else {
                    scope.launch {
                        withContext(Dispatchers.IO) {
                            // Only the package name is passed, because the removed package's
                            // activities are no longer there to resolve.
                            repository.notifyDBAppUnInstalled(packageName)
                        }
                    }
                }
            }
        }
    }
}
