/*
 * Renders the chat content from the view model's state, passing its event handler, both navigation
 * controllers and the optional message text straight through.
 */
package conversation.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.chat.screens.ContentComposable
import app.conversation.action.ChatState
import app.conversation.viewmodels.ConversationViewModel

@Composable
fun ConversationComposable(
    viewModel: ConversationViewModel,
    navController: NavHostController,
    rootNavController: NavHostController,
    messageText: String?,
    state: State<ChatState>,
) {
    // Reading state.value here makes this composable recompose on every chat state change.
    ContentComposable().Invoke(state.value, viewModel::onEvent, navController, rootNavController, messageText)
}
