/*
 * Always forwards Proceed to the relay, with no permission check or tracking.
 */
package app.walkthrough2

import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayFour

internal class ResultNotifyAction(
    private val onResult: WalkthroughEventRelayFour,
) : () -> Unit {
    override fun invoke() {
        onResult(PermissionEvent.Proceed)
    }
}
