/*
 * Sends Granted through WalkthroughEventRelayTwo, the relay type the launcher check uses, then
 * logs a back-from-system-dialog event for the launcher-accepted step. Its PermissionEvent comes
 * from app.walkthrough.nav, not app.navigation2.
 */
package app.walkthrough2

import app.walkthrough.nav.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayTwo
import app.walkthrough.nav.WalkthroughStep
import tracking.AnalyticsEvents
import tracking.Tracking2

internal class ShowHomeScreenNavigationAction(
    private val onNext: WalkthroughEventRelayTwo,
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
