package app.inbox.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import tracking.AnalyticsEvents
import tracking.Tracking2

/**
 * Implementing () -> Unit lets an instance be passed straight in as a click callback.
 */
internal class OpenAppSettings(private val context: Context) : () -> Unit {
    override fun invoke() {
        Tracking2.trackEvent(AnalyticsEvents.AppInfoEvents.appInfoButtonClickedFactory("app_settings"), fromDefaultTracking = false)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" scheme with this app's package name opens the system details page for
            // this app.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }
}
