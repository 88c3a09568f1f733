/*
 * Records an SMS permission state of Granted for the walkthrough screen, then advances with
 * Proceed; it never checks the permission itself.
 */
package app.walkthrough2

import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayThree
import tracking.ActivityLevel
import tracking.AnalyticsEvents
import tracking.Tracking2

internal class GrantSmsPermissionAction(
    private val onNext: WalkthroughEventRelayThree,
) : () -> Unit {
    override fun invoke() {
        Tracking2.trackEvent(
            AnalyticsEvents.smsPermissionStateChangedFactory(
                "walkthrough_sms_permission_screen",
                ActivityLevel.Active,
                hashMapOf("sms_default" to "Granted"),
            ),
            false,
        )
        // This is sent after tracking, so the event is logged before the relay is invoked.
        onNext(PermissionEvent.Proceed)
    }
}
