/*
 * Records an app-info click tagged "app_drawer" without the silent flag. It then opens the system
 * app-details screen for this app's own package through a "package:" URI built from the context.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import tracking.AnalyticsEvents
import tracking.Tracking

class OpenAppDetailsAction(val context: Context) : () -> Unit {
    override fun invoke() {
        Tracking.trackEvent(AnalyticsEvents.AppInfoEvents.appInfoButtonClickedFactory("app_drawer"), false)

        val pkgUri = Uri.fromParts("package", context.packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = pkgUri
        context.startActivity(intent)
    }
}
