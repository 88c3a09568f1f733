package app.longpress

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import app.analytics.AppKitEventLogger
import app.apps.InstalledApp
import app.home.AppLauncher
import app.home.HomeScreen
import app.screen.AppScreen

/**
 * Starts the activity for a selected app.
 *
 * If the selected app is this launcher's own activity, refresh listeners
 * are notified and the home screen handles the item's key itself.
 * Otherwise, the app is launched via its component name. If launching
 * fails, the store page of the app is opened instead.
 *
 * Analytics: logs a click event for any recognized overlay key
 * (Filtered Apps, Suggested Apps, Recent Apps widget) before
 * dispatching the intent.
 */
class AppLaunchAction : AppLauncher {
    override fun launchApp(activity: Activity, app: InstalledApp, source: String) {
        val info = app
        // Both the package and the class name must match. Another activity of this package is
        // launched like any other app.
        if (info.packageName == activity.packageName && info.activityName == activity.javaClass.canonicalName) {
            val key = source
            CallbackRegistry.dispatchRefresh(key)
            (activity as HomeScreen).navigateHomeFrom(key)
        } else {
            // Any exception from building or starting the intent falls back to the store page. The
            // analytics click has already been logged by then.
            try {
                val launchIntent = Intent().apply {
                    component = ComponentName(info.packageName, info.activityName)
                    addFlags(268435456)
                }
                // Log analytics events for overlay
                // launcher actions before launching.
                val key = source
                // Only these three keys log a click. Any other key launches without an analytics
                // event.
                when (key) {
                    HomeScreen.ALL_APP_SEARCH_OVERLAY_FILTERED_APPS -> AppKitEventLogger.logClick("appkit_app_drawer_search_overlay_filtered_app_clicked")

                    HomeScreen.ALL_APP_SEARCH_OVERLAY_SUGGESTED_APPS -> AppKitEventLogger.logClick("appkit_app_drawer_search_overlay_suggested_app_clicked")

                    HomeScreen.HOME_SCREEN_RECENT_APPS_WIDGET -> AppKitEventLogger.logClick("appkit_home_screen_recent_apps_widget_app_clicked")
                }
                activity.startActivity(launchIntent)
            } catch (e: Exception) {
                try {
                    activity.startActivity(Intent("android.intent.action.VIEW").apply {
                        addFlags(268435456)
                        data = Uri.parse("market://details?id=${info.packageName}")
                    })
                } catch (storeError: ActivityNotFoundException) {
                    // No app handles store links; there is nothing more to open.
                }
            }
            // This runs after either the launch or the store fallback. Home screen and hotseat
            // items stay where they are. Elsewhere the launcher returns home.
            when (source) {
                AppScreen.HOME_SCREEN.name, AppScreen.HOTSEAT.name -> Unit

                else -> HomeScreen.navigateHome(activity as HomeScreen, false)
            }
        }
    }
}
