/*
 * Skip handler for the second launcher step: it sends Skip to the relay, then logs a skip click
 * tagged with that permission type's name.
 */
package app.walkthrough2

import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughScreen.PermissionType
import app.walkthrough.nav.WalkthroughEventRelayOne
import tracking.AnalyticsEvents
import tracking.Tracking2

class FinishLauncherStep(private val onEvent: WalkthroughEventRelayOne) : () -> Unit {
    override fun invoke() {
        onEvent(PermissionEvent.Skip)
        Tracking2.trackEvent(AnalyticsEvents.WalkthroughEvents.skipClickedFactory(PermissionType.SecondLauncherPermission.name), false)
    }
}
