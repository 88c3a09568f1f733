package app.chat.screens

import app.conversation.action.ConversationInfoState
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.inbox.screen.ForwardingInvoker
import conversation.nav.EditTextUpdateHandler
import kotlin.jvm.internal.Lambda

// Re-runs the group screen when its scope is recomposed
class GroupScreenContent(
    val callbacks: ContactScreens,
    val state: ConversationInfoState,
    val modifier: ForwardingInvoker,
    val navController: NavHostController,
    val rootNavController: NavHostController,
    val onAction: EditTextUpdateHandler,
    changed: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val updatedChanged = A0.d_2.C(4617)
        callbacks.GroupDetailScreen(
            state,
            modifier,
            navController,
            rootNavController,
            onAction,
            composer,
            updatedChanged,
        )
    }
}
