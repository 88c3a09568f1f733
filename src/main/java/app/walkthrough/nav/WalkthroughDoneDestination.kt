/*
 * Renders the notification-permission step as a navigation destination. It shows
 * NotificationPermissionScreen with the NotificationPermission order value and sends that screen's
 * permission events through WalkthroughEventRelayFour into handlePermissionEvent with the injected
 * WalkthroughManager.
 */
package app.walkthrough.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import app.walkthrough2.NotificationPermissionScreen
import db.WalkthroughManager

class WalkthroughDoneDestination(private val manager: WalkthroughManager) {
    @Composable
    operator fun invoke(entry: AnimatedContentScope, navEntry: NavBackStackEntry) {
        val screen2 = NotificationPermissionScreen()
        screen2.showScreen(
            WalkthroughEventRelayFour(manager),
            false,
            WalkthroughScreen.PermissionType.NotificationPermission.order
        )
    }
}
