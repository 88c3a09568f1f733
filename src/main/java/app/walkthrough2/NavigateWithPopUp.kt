/*
 * Navigation options that pop the back stack up to and including the graph's start destination.
 */
package app.walkthrough2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class NavigateWithPopUp(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(navController.graph.startDestinationId, PopUpToInclusive)
    }
}
