/*
 * Logs an analytics event, then asks the system to uninstall this app's own package; usable
 * directly as a () -> Unit click handler.
 */
package app.inbox.screen

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import tracking.AnalyticsEvents
import tracking.Tracking2

internal class UninstallApp(private val context: Context) : () -> Unit {
    override fun invoke() {
        Tracking2.trackEvent(AnalyticsEvents.AppInfoEvents.uninstallAppButtonClicked)
        val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE).apply {
            // The package-scheme Uri names this app's package as the one to uninstall.
            data = "package:${context.packageName}".toUri()
            putExtra(Intent.EXTRA_RETURN_RESULT, true)
        }
        context.startActivity(intent)
    }

}
