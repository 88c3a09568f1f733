package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ads.AppLovinNativeManager
import app.chat.screens.ConversationScaffold
import app.conversation.action.ChatState
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import conversation.nav.EventHandlerRef2
import conversation.nav.EventHandlerRef

/** Shows [InboxScaffold] with the given arguments. */
@Composable
fun InboxScaffoldHolder(
    uiState: SmsInboxState,
    onAction: EventHandlerRef<SmsInboxAction?>,
    navController: NavController,
    onResult: AppLovinNativeManager
) {
    // This is a straight pass-through to InboxScaffold with the same argument order.
    InboxScaffold(uiState, onAction, navController, onResult)
}

/** Shows the conversation scaffold for the given chat state. */
@Composable
fun ConversationScaffoldHolder(
    scaffold: ConversationScaffold,
    chatState: ChatState,
    onAction: EventHandlerRef2,
    navController: NavController
) {
    // The caller supplies the scaffold instance; this holder only forwards the chat state, handler
    // and controller to its Content.
    scaffold.Content(chatState, onAction, navController)
}
