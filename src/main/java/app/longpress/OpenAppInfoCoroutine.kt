/*
 * Logs the app-info click, then opens the system app-details settings screen for the app's package
 * in a new task.
 */
package app.longpress

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.apps.InstalledApp
import app.analytics.AppKitEventLogger

fun OpenAppInfoCoroutine(
    activity: Activity,
    appInfo: InstalledApp,
    onDismiss: () -> Unit,
) {
    AppKitEventLogger.logClick("appkit_long_press_app_info_clicked")
    val intent =
        Intent()
            .apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse("package:${appInfo.packageName}")
            }
    // Dismisses before starting the activity, so the dialog closes even if startActivity throws.
    onDismiss()
    activity.startActivity(intent)
}
