package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ads.AppLovinNativeManager
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import conversation.nav.EventHandlerRef

/** Content slot that bridges the route entry to the main inbox screen. */
@Composable
fun InboxComposableRouteHolder(
    uiState: SmsInboxState,
    onAction: EventHandlerRef,
    navController: NavHostController,
    onResult: AppLovinNativeManager
) {
    // This makes the same call as InboxBackBodyHolder, so both routes show the identical inbox
    // screen with unchanged arguments.
    InboxRoot(
        uiState,
        onAction,
        navController,
        onResult
    )
}
