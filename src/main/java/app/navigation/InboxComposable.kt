/*
 * Destination wrapper for the inbox: it ignores the animation scope and entry, builds a new
 * InboxScreenHost on each composition and gives it the controller.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.inbox.screen.InboxScreenHost
import androidx.compose.runtime.Composable

class InboxComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        InboxScreenHost().Content(navController)
    }
}
