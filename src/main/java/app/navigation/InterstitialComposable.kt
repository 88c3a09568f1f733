package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.chat.ToolbarContentLambda
import app.inbox.screen.StatusBarScaffold
import app.ui.theme.ScreenDefaults
import androidx.compose.runtime.Composable

/**
 * Interstitial destination that wraps ToolbarContentLambda, given navController and mode 1, in the
 * shared scaffold padding.
 */
class InterstitialComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        StatusBarScaffold(
            paddingValues = ScreenDefaults.scaffoldPadding,
            content = ToolbarContentLambda(navController, 1)
        )
    }
}
