/*
 * Shows the SMS permission step, routes its events through WalkthroughEventRelayThree to
 * handlePermissionEvent, and marks syncing as active on the shared EventBus.
 */
package app.walkthrough.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import app.walkthrough2.SmsPermissionScreen
import app.main.EventBus
import db.WalkthroughManager

class WalkthroughPermissionDestination(private val manager: WalkthroughManager) {
    @Composable
    operator fun invoke(entry: AnimatedContentScope, navEntry: NavBackStackEntry) {
        val screen = SmsPermissionScreen()
        screen.WalkthroughScreen(
            WalkthroughEventRelayThree(manager),
            false,
            WalkthroughScreen.PermissionType.SmsPermission.order
        )
        // This is assigned in the composable body rather than in an effect, so every recomposition
        // sets it again.
        EventBus.syncingState.value = true
    }
}
