/*
 * Shows the conversation info screen, choosing the ContactScreens graph or the DeviceScreens
 * layout from the is_group route argument. It pops the back stack once the inbox activation state
 * turns INACTIVE.
 */
package conversation.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.chat.screens.ContactScreens
import app.chat.screens.DeviceScreens
import app.inbox.screen.ForwardingInvoker
import app.conversation.viewmodels.ConversationInfoViewModel
import app.main.ActivationState
import app.main.EventBus

@Composable
fun ConversationInfoComposable(
    navController: NavHostController,
    rootNavController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    conversationInfoState: EditTextUpdateHandler,
) {
    // A missing arguments bundle or key falls back to false, so the DeviceScreens branch is the
    // default.
    val isGroup = navBackStackEntry.arguments?.getBoolean("is_group") ?: false
    val viewModel = hiltViewModel<ConversationInfoViewModel>()
    val state = viewModel.state.collectAsState()
    // Starts as ACTIVE until the bus emits, so the screen is not popped before the first event.
    val smsInboxState = EventBus.inboxScreenStateEventsFlow.collectAsState(ActivationState.ACTIVE)
    // Keyed on the state value, the effect reruns on each change and pops only when the value is
    // INACTIVE.
    LaunchedEffect(smsInboxState.value, ExitWhenInactive(navController, smsInboxState))
    if (isGroup) {
        ContactScreens.NavGraph(state.value, ForwardingInvoker(1, viewModel), navController, rootNavController, conversationInfoState)
    } else {
        DeviceScreens().Invoke(state.value, viewModel::onEvent, navController, rootNavController, conversationInfoState)
    }
}
