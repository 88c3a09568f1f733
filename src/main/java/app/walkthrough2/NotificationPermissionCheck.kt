/*
 * Decides what the prompt's Enable tap does: it checks whether the app may post notifications,
 * then either sends PermissionEvent.Proceed to the relay or sets the walkthrough state visible and
 * raises the shared prompt flag for the calling screen.
 */
package app.walkthrough2

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.viewmodel.ToggleViewModel
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayFour

class NotificationPermissionCheck(
    private val context: Context,
    private val onGranted: WalkthroughEventRelayFour,
    private val walkthroughState: ToggleViewModel,
    private val isPromptVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // From API 33 the runtime permission is checked, where 0 means granted; older releases
        // lack it, so the app-level notification switch is read.
        val permissionGranted = if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0
        } else {
            (context.getSystemService("notification") as NotificationManager).areNotificationsEnabled()
        }

        if (permissionGranted) {
            onGranted.invoke(PermissionEvent.Proceed)
        } else {
            walkthroughState.visible = true
            isPromptVisible.value = true
        }
    }
}
