/*
 * Denial handler in which branch picks the analytics event: 0 logs a notification permission
 * status of denied, and any other value logs an SMS permission state of Denied. Both paths then
 * set denied to false.
 */
package app.walkthrough2

import androidx.compose.runtime.MutableState
import tracking.ActivityLevel
import tracking.AnalyticsEvents
import tracking.Tracking2

internal class SmsPermissionResultAction(
    val denied: MutableState<Boolean>,
    val branch: Int,
) : () -> Unit {
    override fun invoke() {
        // For example, branch 1 or -1 both take the else path; only exactly 0 selects the
        // notification event.
        when (branch) {
            0 -> {
                Tracking2.trackEvent(
                    event =
                        AnalyticsEvents.notificationPermissionStatusFactory(
                            "walkthrough",
                            hashMapOf("status" to "denied"),
                        ),
                    false,
                )

                denied.value = false
            }

            else -> {
                Tracking2.trackEvent(
                    AnalyticsEvents.smsPermissionStateChangedFactory(
                        "walkthrough_sms_permission_screen",
                        ActivityLevel.Active,
                        hashMapOf("sms_default" to "Denied"),
                    ),
                    false,
                )
                denied.value = false
            }
        }
    }
}
