/*
 * When item is true, logs the uninstall click plus an owner-app event and switches state so only
 * homeVisible is set; otherwise it logs the click and hands the package to the system uninstall
 * screen through launcher.
 */
package app.longpress

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.apps.InstalledApp
import app.analytics.AppKitEventLogger

fun UninstallCoroutine(
    item: MutableState<Boolean>,
    appInfo: InstalledApp,
    state: UiState,
    launcher: ActivityResultLauncher<Intent>,
) {
    val isOwnerApp = item.value
    val props =
        if (isOwnerApp) {
            val className = appInfo.activityName
            // Keeps the text after the last dot, or the whole name when there is none:
            // "com.example.MainActivity" gives "MainActivity", while "Main" stays "Main".
            val simpleName =
                if (className.isEmpty()) className else className.substringAfterLast('.', className)
            hashMapOf("activityName" to simpleName)
        } else {
            // Non-owner apps log the click without properties.
            null
        }
    AppKitEventLogger.logClick("appkit_long_press_uninstall_clicked", "LongPress", props)
    if (item.value) {
        val className = appInfo.activityName
        val simpleName = if (className.isEmpty()) "" else className.substringAfterLast('.', className)
        AppKitEventLogger.logClick(
            "appkit_long_press_uninstall_owner_app_initiated",
            "LongPress",
            hashMapOf("activityName" to simpleName),
        )
        // Clearing the other three flags leaves homeVisible as the only one set on this state.
        state.walkthroughVisible.value = false
        state.searchVisible.value = false
        state.settingsVisible.value = false
        state.homeVisible.value = true
    } else {
        val packageName = appInfo.packageName
        val intent =
            Intent()
                .apply {
                    action = Intent.ACTION_DELETE
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse("package:$packageName")
                }
        launcher.launch(intent)
    }
}
