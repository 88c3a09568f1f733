/*
 * Navigation options that pop up to and including the graph's start destination, so the new route
 * becomes the root of the back stack.
 */
package app.sms.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Extracted lambda for navigation
 */
class NavigateToInbox(
    private val navController: NavController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.startDestinationId, PopUpToInclusive)
    }
}
