/*
 * Composes DefaultLauncherScreen for this route and initialises it with WalkthroughEventRelayOne,
 * so its permission events reach handlePermissionEvent together with the held WalkthroughManager.
 */
package app.walkthrough.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import app.walkthrough2.DefaultLauncherScreen
import db.WalkthroughManager

class WalkthroughStartDestination(private val manager: WalkthroughManager) {
    @Composable
    operator fun invoke(entry: AnimatedContentScope, navEntry: NavBackStackEntry) {
        DefaultLauncherScreen().init(WalkthroughEventRelayOne(manager))
    }
}
