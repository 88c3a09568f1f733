/*
 * Lets the group screen be passed as a no-argument composable: invoke calls callbacks.NavGraph,
 * forwarding state, the ForwardingInvoker, both nav controllers and the text handler unchanged.
 */
package app.chat.screens

import app.conversation.action.ConversationInfoState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.inbox.screen.ForwardingInvoker
import conversation.nav.EditTextUpdateHandler

// Re-runs the group screen when its scope is recomposed
class GroupScreenContent(
    val callbacks: ContactScreens,
    val state: ConversationInfoState,
    val modifier: ForwardingInvoker,
    val navController: NavHostController,
    val rootNavController: NavHostController,
    val onAction: EditTextUpdateHandler,
    changed: Int,
) {
    @Composable
    operator fun invoke() {
        callbacks.NavGraph(
            state,
            modifier,
            navController,
            rootNavController,
            onAction,
        )
    }
}
