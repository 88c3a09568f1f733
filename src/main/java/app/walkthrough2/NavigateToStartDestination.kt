/*
 * Supplies nav options that pop the back stack up to and including the graph's start destination,
 * with PopUpToInclusive2 setting the inclusive flag.
 */
package app.walkthrough2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

internal class NavigateToStartDestination(
    private val navController: NavController,
) : (
    NavOptionsBuilder
) -> Unit {
    override fun invoke(
        navigate: NavOptionsBuilder
    ) {
        navigate.popUpTo(
            navController.graph.startDestinationId,
            PopUpToInclusive2
        )
    }
}
