package app.walkthrough2

import androidx.navigation.NavController
import app.main.InboxState
import app.navigation.Route
import app.walkthrough.AppSection
import tracking.ActivityLevel
import tracking.AnalyticsEvents
import tracking.Tracking2
import java.util.HashMap

class OnSmsGranted(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The section is set before navigating, so the inbox already sees INBOX when it first
        // composes.
        InboxState.update(AppSection.INBOX)

        // Analytics for granting SMS permission
        val params = HashMap<String, String>()
        params["sms_default"] = "Granted"
        val event = AnalyticsEvents.smsPermissionStateChangedFactory(
            "inbox_sms_permission_screen",
            ActivityLevel.Active,
            params
        )
        Tracking2.trackEvent(event, false)

        // Navigate to the inbox route, clearing the back stack up to the start destination
        val startRoute = Route.Inbox.route
        // The start destination is popped inclusively, so Back cannot return to this permission
        // screen.
        navController.navigate(startRoute, NavigateToStartDestination(navController))
    }
}
