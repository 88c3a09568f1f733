package app.walkthrough2

import app.walkthrough.nav.WalkthroughEventRelayFour
import tracking.Tracking2
import app.tracking.TrackingEvents.WalkthroughEvents
import app.walkthrough.nav.PermissionType
import app.navigation2.PermissionEvent

/**
 * Relays Granted to eventSink, then records walkthroughCompleted for NotificationPermission.
 */
class FinishWalkthroughAction(
    val eventSink: WalkthroughEventRelayFour,
) : () -> Unit {
    override fun invoke() {
        eventSink(PermissionEvent.Proceed)
        eventSink(PermissionEvent.Proceed)
        // Tracking runs only after both eventSink calls return.
        Tracking2.trackEvent(
            WalkthroughEvents.walkthroughCompleted(
                PermissionType.NotificationPermission,
            ),
            false,
        )
    }
}
