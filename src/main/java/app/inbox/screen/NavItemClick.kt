/*
 * Click handler for one bottom-bar item: navigates to the item's route with the options
 * NavigateToRouteLambda sets, then tracks a click event that carries that same route.
 */
package app.inbox.screen

import androidx.navigation.NavController
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import tracking.Tracking2
import tracking.AnalyticsEvents

internal class NavItemClick(
    private val item: NavItem,
    onNavigate: (SmsInboxAction) -> Unit,
    navigator: SmsInboxState,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        val route = item.route
        navController.navigate(route, NavigateToRouteLambda(navController))
        Tracking2.trackEvent(AnalyticsEvents.InboxEvents.inboxNavItemClickedFactory(route), false)
    }
}
