/*
 * Adapts the destination signature to a screen: the animation scope and back stack entry are
 * ignored, and only the stored controller is forwarded.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.inbox.screen.RecycleBinScreen
import app.inbox.screen.StatusBarScaffold
import app.ui.theme.ScreenDefaults
import androidx.compose.runtime.Composable

/**
 * Recycle bin destination: RecycleBinScreen with navController under the shared status bar colour.
 */
class InterstitialComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Uses named arguments, while GifScreenComposable passes the same ScreenDefaults value to
        // StatusBarScaffold by position.
        StatusBarScaffold(
            color = ScreenDefaults.scaffoldPadding,
            content = { RecycleBinScreen(navController) }
        )
    }
}
