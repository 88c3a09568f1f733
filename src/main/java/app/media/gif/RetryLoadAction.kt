package app.media.gif

import androidx.navigation.NavHostController
import app.navigation.Route
import app.walkthrough2.NavigateWithPopUp

/**
 * Marks the GIF screen as being left and navigates to the inbox route if the
 * navigation graph contains it. Pops the back stack if navigating fails.
 */
class RetryLoadAction(
    val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Set first, so it stays true even when the route is absent or navigation throws.
        mediaScreenFlag = true
        val inboxRoute = Route.Inbox.route
        if (navController.graph.findNode(inboxRoute) != null) {
            try {
                navController.navigate(
                    inboxRoute,
                    NavigateWithPopUp(navController)
                )
            } catch (e: Exception) {
                // Any exception from navigating falls back to popping the back stack.
                navController.popBackStack()
            }
        }
    }
}
