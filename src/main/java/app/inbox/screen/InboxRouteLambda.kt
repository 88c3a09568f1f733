package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ads.AppLovinNativeManager
import app.chat.screens.ConversationScaffold
import app.conversation.action.ChatState
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import conversation.nav.ViewModelEventRef
import conversation.nav.EventHandlerRef

/** Shows [InboxRoot] with the given arguments. */
@Composable
fun InboxScaffoldHolder(
    uiState: SmsInboxState,
    onAction: EventHandlerRef,
    navController: NavHostController,
    onResult: AppLovinNativeManager
) {
    // This is a straight pass-through to InboxRoot with the same argument order.
    InboxRoot(uiState, onAction, navController, onResult)
}

/** Shows the conversation scaffold for the given chat state. */
@Composable
fun ConversationScaffoldHolder(
    scaffold: ConversationScaffold,
    chatState: ChatState,
    onAction: ViewModelEventRef,
    navController: NavHostController
) {
    // The caller supplies the scaffold instance; this holder only forwards the chat state, handler
    // and controller to its Content.
    scaffold.Content(chatState, onAction, navController)
}
