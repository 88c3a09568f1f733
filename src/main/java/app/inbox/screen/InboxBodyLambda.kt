package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ads.AppLovinNativeManager
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import conversation.nav.EventHandlerRef

/** Shows [InboxScreen] with the given arguments. */
@Composable
fun InboxBackBodyHolder(
    uiState: SmsInboxState,
    onAction: EventHandlerRef<SmsInboxAction?>,
    navController: NavController,
    onResult: AppLovinNativeManager
) {
    // This is a pure pass-through in the same argument order, so any change to InboxScreen's
    // parameters must be mirrored here.
    InboxScreen(
        uiState,
        onAction,
        navController,
        onResult
    )
}
