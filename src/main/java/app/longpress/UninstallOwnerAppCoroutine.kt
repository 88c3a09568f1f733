/*
 * Logs a click event tagged with the app's short activity name, dismisses the caller's UI, then
 * opens the system uninstall screen for the app's package.
 */
package app.longpress

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.AppKitEventLogger
import app.apps.InstalledApp

class UninstallOwnerAppCoroutine(
    private val app: InstalledApp,
    private val onDismiss: () -> Unit,
    private val context: Context,
) {

    operator fun invoke() {
        val className: String = app.activityName
        
        val componentName: String = if (className.isEmpty()) {
            ""
        } else {
            // This keeps the part after the last dot, so "com.x.MainActivity" becomes
            // "MainActivity". A name with no dot is returned whole.
            className.substringAfterLast('.', className)
        }
        
        AppKitEventLogger.logClick(
            eventName = "appkit_long_press_uninstall_owner_app_cancelled",
            eventSource = "LongPress",
            params = hashMapOf(Pair("activityName", componentName)),
        )

        onDismiss()
        
        val intent = Intent().apply {
            action = Intent.ACTION_DELETE
            // Android requires NEW_TASK to start an activity from a context that is not an
            // Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("package:${app.packageName}")
        }
        
        context.startActivity(intent)
    }
}
