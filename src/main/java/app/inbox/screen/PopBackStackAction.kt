/*
 * Pops the current destination off the given controller's back stack and ignores the Boolean
 * result that popBackStack returns.
 */
package app.inbox.screen

import androidx.navigation.NavController

internal fun PopBackStackAction(navController: NavController) {
    navController.popBackStack()
}
