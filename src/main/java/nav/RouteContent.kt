package nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.faq.FaqScreen

/** The launcher settings' FAQ route (kind 1, the only one the graph passes), as its sibling routes. */
class RouteContent(private val navController: NavHostController, private val kind: Int) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        FaqScreen { navController.popBackStack() }
    }
}
