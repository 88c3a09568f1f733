/*
 * Shows the conversation screen from the current chat state. Whenever the inbox activation state
 * becomes INACTIVE, it resets the inner graph to the chat route with the back stack cleared.
 */
package conversation.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController
import app.chat.screens.ConversationScreen
import app.conversation.action.ChatState
import app.conversation.viewmodels.ConversationViewModel
import app.main.ActivationState
import app.main.EventBus

@Composable
fun SmsInboxComposable(
    viewModel: ConversationViewModel,
    navController: NavHostController,
    state: State<ChatState>,
) {
    // Starts as ACTIVE, so no navigation happens before the bus emits.
    val smsInboxState = EventBus.inboxScreenStateEventsFlow.collectAsState(ActivationState.ACTIVE)
    LaunchedEffect(smsInboxState.value, NavigateWhenInactive(navController, smsInboxState))
    ConversationScreen().Content(state.value, viewModel::onEvent, navController)
}
