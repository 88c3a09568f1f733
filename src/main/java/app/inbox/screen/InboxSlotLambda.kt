package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.chat.ChatScreen
import app.conversation.action.ChatState
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import app.sms.ui.InboxPage
import conversation.nav.EventHandlerRef
import conversation.nav.SmsInboxEventRef
import inbox.viewmodel.SmsInboxViewModel

/** Shows the inbox page with its contacts and composer navigation actions. */
@Composable
internal fun InboxNavEntryHolder(
    uiState: SmsInboxState,
    onAction: EventHandlerRef<SmsInboxAction?>,
    navController: NavController
) {
    // Both navigation actions get the same controller the page receives, so contacts and composer
    // navigation act on this same back stack.
    InboxPage().showScreen(
        uiState,
        onAction,
        navController,
        NavigateToContactsAction(
            navController
        ),
        OpenComposer(onAction, navController)
    )
}

/** Shows the chat screen for the given chat state. */
@Composable
internal fun ChatEntryContent(
    chatState: ChatState,
    onAction: EventHandlerRef<SmsInboxAction?>,
    navController: NavController
) {
    // The inbox action handler is forwarded, so actions raised on the chat screen reach the inbox
    // handler.
    ChatScreen().Content(
        chatState,
        onAction,
        navController
    )
}

/** Shows the search app bar for the current inbox state. */
@Composable
fun InboxSearchBarHolder(
    navController: NavController,
    viewModel: SmsInboxViewModel,
    state: State<SmsInboxState>
) {
    // Reading state.value here makes this bar recompose whenever the holder's state changes; a new
    // event ref wraps the view model on each composition.
    SearchAppBar().showBar(
        navController,
        state.value,
        SmsInboxEventRef(viewModel)
    )
}
