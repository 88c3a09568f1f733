package app.media.gif

import app.navigation.AppNavHost
import app.navigation.NavController2
import platform.builders.HotseatDao

/**
 * Marks the GIF screen as being left and navigates to the inbox route if the
 * navigation graph contains it. Pops the back stack if navigating fails.
 */
class RetryLoadAction(
    val navController: NavController2
) : () -> Unit {
    override fun invoke() {
        // Set first, so it stays true even when the route is absent or navigation throws.
        isLeavingGifScreen = true
        val inboxRoute = AppNavHost.Route.InboxRoute.route
        if (navController.graph.findNode(inboxRoute) != null) {
            try {
                navController.navigate(
                    inboxRoute,
                    HotseatDao(navController, 1)
                )
            } catch (e: Exception) {
                // Any exception from navigating falls back to popping the back stack.
                navController.popBackStack()
            }
        }
    }
}
