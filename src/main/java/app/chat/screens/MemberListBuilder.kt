package app.chat.screens

import app.conversation.action.ConversationInfoState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import app.inbox.screen.ForwardingInvoker
import kotlin.jvm.internal.Lambda

class MemberListBuilder(
    val state: ConversationInfoState,
    val callbacks: ContactScreens,
    val groupIndex: Int,
    val modifier: ForwardingInvoker,
    val navController: NavHostController,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val scope = p1 as LazyListScope
        // The row count and the row content both read state.contactsList, so every index handed to
        // MemberListItemContent is valid.
        val members = state.contactsList
        val count = members.size
        // Every row has the same (null) content type.
        val contentType: (Int) -> Any? = { null }
        val itemContent = MemberListItemContent(
            members,
            callbacks,
            groupIndex,
            state,
            modifier,
            navController,
        )
        // Registers count rows, and each row's content receives its own index.
        scope.items(count, null, contentType) { index -> itemContent(this, index) }
    }
}
