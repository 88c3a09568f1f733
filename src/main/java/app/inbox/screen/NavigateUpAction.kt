package app.inbox.screen

import androidx.navigation.NavHostController

/**
 * Navigate back using parent nav host back stack.
 *
 * Used as the top-bar navigation icon action.
 */
class NavigateUpAction(
    private val navController: NavHostController
) : () -> Unit {

    /**
     * Pops the back stack.
     */
    override fun invoke() {
        // Returns false without navigating when there is nothing left to pop.
        navController.popBackStack()
    }
}
