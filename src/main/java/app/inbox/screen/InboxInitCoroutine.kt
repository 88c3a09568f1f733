package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.sms.inbox.SmsInboxAction
import conversation.nav.EventHandlerRef

/** Sends [SmsInboxAction.SyncContentProvider] once when the screen enters composition. */
@Composable
fun InboxInitEffect(onAction: EventHandlerRef) {
    // Keyed on Unit, so recomposition never resends; leaving and re-entering composition sends it
    // again.
    LaunchedEffect(Unit) {
        onAction(SmsInboxAction.SyncContentProvider)
    }
}
