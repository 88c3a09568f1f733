/*
 * Click action that asks the inbox action handler to open the composer, passing the controller
 * inside the OpenComposer action, then logs the compose-opened event.
 */
package app.inbox.screen

import androidx.navigation.NavHostController
import app.sms.inbox.SmsInboxAction
import tracking.Tracking2
import tracking.AnalyticsEvents

class NavigateWithBuilderAction(
    private val builderBlock: (SmsInboxAction) -> Unit,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        builderBlock(SmsInboxAction.OpenComposer(navController))
        Tracking2.trackEventSilently(AnalyticsEvents.inboxComposeOpened)
    }
}
