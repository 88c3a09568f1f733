/*
 * Click action that opens the user menu route on the given controller, then logs the home-menu
 * open event through the silent tracking call.
 */
package app.inbox.screen

import androidx.navigation.NavHostController
import app.navigation.Route
import tracking.Tracking2
import tracking.AnalyticsEvents

class NavigateToContactsAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val route = Route.UserMenu.route
        navController.navigate(route)
        Tracking2.trackEventSilently(AnalyticsEvents.HomeMenuEvents.openHomeMenu)
    }
}
