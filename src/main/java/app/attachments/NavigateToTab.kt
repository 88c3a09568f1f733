/*
 * Handles a tab selection. The keyboard tab only runs onDone. Any other tab navigates to its route
 * and logs an analytics event naming that route.
 */
package app.attachments

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import tracking.AnalyticsEvents
import tracking.Tracking2 as Tracker

internal class NavigateToTab(
    private val tabs: Tab,
    private val onDone: () -> Unit,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        if (tabs.route == Tab.Keyboard.route) {
            onDone()
        } else {
            val route = tabs.route
            navController.navigate(route) {
                // Pops the back stack up to and including the start destination before pushing, so
                // switching tabs does not stack entries.
                popUpTo(navController.graph.findStartDestination().id, PopUpToInclusive)
                launchSingleTop = true
                restoreState = true
            }
            Tracker.trackEvent(AnalyticsEvents.attachmentsPanelOptionOpenedFactory(route), false)
        }
    }
}
