/*
 * A composable that asks once for the notification permission on API 33 and up, and reports the
 * answer through onGranted or onDenied.
 */
package app.tracking

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

class NotificationPermissionScreen {
    @Composable
    fun Content(onGranted: () -> Unit, onDenied: () -> Unit) {
        // Below API 33 it returns without asking, and neither callback runs.
        if (Build.VERSION.SDK_INT < 33) return
        val permissionLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { granted -> if (granted) onGranted.invoke() else onDenied.invoke() }
        // Keyed on Unit, so the request launches on first composition only, not on recomposition.
        LaunchedEffect(Unit) { permissionLauncher.launch("android.permission.POST_NOTIFICATIONS") }
    }
}
