/*
 * Navigation options for switching bottom-bar tabs: pops back to the graph's start destination
 * inclusively, avoids a duplicate top entry and asks to restore any saved state for the target.
 */
package app.inbox.screen

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

internal class NavigateToRouteLambda(
    private val navController: NavController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.findStartDestination().id, PopUpToInclusive.instance)
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
