/*
 * Binds the held WalkthroughManager to handlePermissionEvent, giving the notification-permission
 * destination a plain (PermissionEvent) -> Unit callback.
 */
package app.walkthrough.nav

import app.navigation2.PermissionEvent
import db.WalkthroughManager

class WalkthroughEventRelayFour(private val manager: WalkthroughManager) : (PermissionEvent) -> Unit {
    override fun invoke(event: PermissionEvent) {
        handlePermissionEvent(manager, event)
    }
}
