package app.inbox.screen

import androidx.navigation.NavHostController
import app.navigation.AppNavHost
import tracking.Tracking2
import tracking.AnalyticsEvents

private class NavigateToContactsAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val route = AppNavHost.Route.UserMenuRoute.route
        navController.navigate(route)
        // Tracked after navigate, so a navigate that throws records no menu opening.
        Tracking2.trackEventSilently(AnalyticsEvents.OpenHomeMenu)
    }
}
