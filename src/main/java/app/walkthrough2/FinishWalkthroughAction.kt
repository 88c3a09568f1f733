package app.walkthrough2

import app.walkthrough.nav.WalkthroughEventRelayFour
import tracking.Tracking2
import tracking.AnalyticsEvents
import app.navigation2.PermissionEvent

/**
 * Relays Granted to eventSink, then records walkthroughCompleted.
 */
class FinishWalkthroughAction(
    val eventSink: WalkthroughEventRelayFour,
) : () -> Unit {
    override fun invoke() {
        eventSink(PermissionEvent.Proceed)
        // Tracking runs only after the eventSink call returns.
        Tracking2.trackEvent(
            AnalyticsEvents.WalkthroughEvents.walkthroughCompleted,
            false,
        )
    }
}
