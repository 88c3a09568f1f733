package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.chat.SelectContactBar
import app.conversation.action.ChatState
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import app.sms.ui.InboxScreen
import conversation.nav.EventHandlerRef
import conversation.nav.ViewModelEventRef
import inbox.viewmodel.SmsInboxViewModel

/** Shows the inbox page with its contacts and composer navigation actions. */
@Composable
internal fun InboxNavEntryHolder(
    uiState: SmsInboxState,
    onAction: EventHandlerRef,
    navController: NavHostController
) {
    // Both navigation actions get the same controller the page receives, so contacts and composer
    // navigation act on this same back stack.
    InboxScreen.showScreen(
        uiState,
        onAction,
        navController,
        NavigateToContactsAction(
            navController
        ),
        NavigateWithBuilderAction(onAction, navController)
    )
}

/** Shows the chat screen for the given chat state. */
@Composable
internal fun ChatEntryContent(
    chatState: ChatState,
    onAction: ViewModelEventRef?,
    navController: NavHostController
) {
    // The inbox action handler is forwarded, so actions raised on the chat screen reach the inbox
    // handler.
    SelectContactBar().content(
        chatState,
        onAction,
        navController
    )
}

/** Shows the user menu screen for the current inbox state. */
@Composable
fun InboxSearchBarHolder(
    navController: NavHostController,
    viewModel: SmsInboxViewModel,
    state: State<SmsInboxState>
) {
    // Reading state.value here makes this screen recompose whenever the holder's state changes; a new
    // event ref wraps the view model on each composition.
    MenuScreens().UserMenuScreen(
        navController,
        viewModel::onEvent,
        state.value
    )
}
