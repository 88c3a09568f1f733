/*
 * Sends Granted through WalkthroughEventRelayThree, then logs a back-from-system-dialog event for
 * the launcher-accepted step. Its PermissionEvent comes from app.walkthrough.nav, not
 * app.navigation2, so navigation happens before tracking.
 */
package app.walkthrough2

import app.walkthrough.nav.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayThree
import app.walkthrough.nav.WalkthroughStep
import tracking.AnalyticsEvents
import tracking.Tracking2

internal class ShowHomeScreenAction(
    private val onNext: WalkthroughEventRelayThree,
) : () -> Unit {
    override fun invoke() {
        onNext(PermissionEvent.Granted)
        Tracking2.trackEvent(
            event = AnalyticsEvents.Walkthrough.walkthroughBackFromSystemDialogFactory(
                WalkthroughStep.Permission.Launcher.Accepted,
            ),
            false,
        )
    }
}
