/*
 * Handles a refused default SMS request. It logs an sms_default Denied event for the inbox SMS
 * permission screen, then sets the shared state to false so the request is no longer composed.
 */
package app.walkthrough2

import androidx.compose.runtime.MutableState
import tracking.ActivityLevel
import tracking.AnalyticsEvents
import tracking.Tracking2

class OnSmsDenied(
    private val smsDefaultState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Analytics for denying SMS permission
        val event = AnalyticsEvents.smsPermissionStateChangedFactory(
            "inbox_sms_permission_screen",
            ActivityLevel.Active,
            hashMapOf("sms_default" to "Denied")
        )
        Tracking2.trackEvent(event, false)

        // Close the default SMS app request
        smsDefaultState.value = false
    }
}
