/*
 * Opens the system default-home-app settings and tracks the click silently. If this app is not the
 * resolved default home, it first submits the app-drawer-setting event on a background coroutine.
 * The settings screen opens either way.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import app.events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.AnalyticsEvents
import tracking.Tracking

class OpenHomeSettingsAction(
    val context: Context,
    val eventSink: (UiEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val homeCat = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // With no single default home, resolution yields a package other than this app's, or null,
        // so the event is still sent.
        val defaultApp = context.packageManager.resolveActivity(homeCat, PackageManager.MATCH_DEFAULT_ONLY)
        if (defaultApp?.activityInfo?.packageName != context.packageName) {
            CoroutineScope(Dispatchers.IO).launch {
                LaunchDrawerSettingCoroutine(eventSink)
            }
        }
        Tracking.trackEventSilently(AnalyticsEvents.AppInfoEvents.switchDefaultHomeAppButtonClicked)
        val intent = Intent(Settings.ACTION_HOME_SETTINGS)
        context.startActivity(intent)
    }
}
