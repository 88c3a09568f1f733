package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ads.AppLovinNativeManager
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import conversation.nav.EventHandlerRef

/** Shows [InboxRoot] with the given arguments. */
@Composable
fun InboxBackBodyHolder(
    uiState: SmsInboxState,
    onAction: EventHandlerRef,
    navController: NavHostController,
    onResult: AppLovinNativeManager
) {
    // This is a pure pass-through in the same argument order, so any change to InboxRoot's
    // parameters must be mirrored here.
    InboxRoot(
        uiState,
        onAction,
        navController,
        onResult
    )
}
