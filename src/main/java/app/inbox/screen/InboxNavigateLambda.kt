package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import tracking.Tracking
import tracking.AnalyticsEvents
import app.sms.inbox.SmsInboxAction
import conversation.nav.EventHandlerRef

/** Sends the open-composer action and logs the matching analytics event. */
@Composable
fun ChatEntryHandler(
    onAction: EventHandlerRef,
    navController: NavHostController
) {
    // The action is sent before the analytics event is logged; both run each time this function is
    // composed.
    onAction(SmsInboxAction.OpenComposer(navController))
    Tracking.trackEvent(AnalyticsEvents.inboxComposeOpened)
}
