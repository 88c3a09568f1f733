package app.walkthrough.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.lambdas.NavEntryScope
import app.walkthrough2.NotificationPermissionScreen
import db.WalkthroughManager

class WalkthroughDoneDestination(private val manager: WalkthroughManager) {
    @Composable
    operator fun invoke(entry: NavEntryScope, navEntry: NavBackStackEntry) {
        val screen2 = NotificationPermissionScreen()
        // Shows the notification permission step at NotificationPermission's order. The false flag
        // matches the SMS step.
        screen2.showScreen(
            WalkthroughEventRelayFour(manager),
            false,
            WalkthroughScreen.PermissionType.NotificationPermission.instance.order
        )
    }
}
