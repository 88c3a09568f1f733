/*
 * Click handler for the SMS permission step. It goes straight to the inbox when READ_SMS is
 * granted and otherwise sets the flag that shows the permission request.
 */
package app.walkthrough2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.navigation.Route
import tracking.AnalyticsEvents
import tracking.Tracking2

class CheckSmsPermission(
    private val context: Context,
    private val navController: NavController,
    private val permissionState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            // The pop runs up to and including the start destination, so back from the inbox does
            // not reach the walkthrough.
            navController.navigate(Route.Inbox.route, NavigateWithPopUp(navController))
        } else {
            permissionState.value = true
        }
        // This runs on both branches, so every click is logged once.
        Tracking2.trackEvent(AnalyticsEvents.WalkthroughEvents.walkthroughButtonClickedFactory("inbox_sms_permission_screen"), false)
    }
}
