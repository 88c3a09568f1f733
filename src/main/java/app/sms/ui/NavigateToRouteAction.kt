/*
 * A no-argument callback object that navigates the given NavController to the dev menu route
 * whenever it is invoked.
 */
package app.sms.ui

import androidx.navigation.NavController
import app.navigation.Route

internal class NavigateToRouteAction(
    val navigationController: NavController
) : () -> Unit {

    override fun invoke() {
        navigationController.navigate(
            Route.DevMenu.route
        )
    }
}
