/*
 * Destination wrapper that ignores the animation scope and back stack entry and shows
 * InterstitialScreenRoot, passing the stored controller as its root controller.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.inbox.screen.InterstitialScreenRoot
import androidx.compose.runtime.Composable

class RecycleBinComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        InterstitialScreenRoot(rootNavHostController = navController)
    }
}
