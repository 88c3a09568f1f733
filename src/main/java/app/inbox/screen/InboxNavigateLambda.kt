package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
    // The action is sent before the analytics event is logged; both run once, when this destination is shown.
    LaunchedEffect(Unit) {
        onAction(SmsInboxAction.OpenComposer(navController))
        Tracking.trackEvent(AnalyticsEvents.inboxComposeOpened)
    }
}
