/*
 * A navigation action that opens the recycle bin screen and then records a trash-button click with
 * the user menu as its source. Tracking runs only after navigate returns.
 */
package app.inbox.screen

import androidx.navigation.NavHostController
import app.navigation.Route
import tracking.Tracking
import tracking.AnalyticsEvents

/**
 * Open Recycle Bin route.
 */
class OpenUserMenuRoute(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Route.RecycleBinScreen.route)
        Tracking.trackEvent(AnalyticsEvents.trashButtonClickedFactory("user_menu"), false)
    }
}
