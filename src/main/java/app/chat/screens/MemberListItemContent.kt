package app.chat.screens

import app.conversation.action.ConversationInfoState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.inbox.screen.ForwardingInvoker
import app.messages.model.Contact
import platform.builders.AppColors

/**
 * Content of one member row; index picks from items, and items is the same list as state.contactsList
 * in MemberListBuilder.
 */
class MemberListItemContent(
    val items: List<Contact>,
    val callbacks: ContactScreens,
    groupIndex: Int,
    val state: ConversationInfoState,
    val modifier: ForwardingInvoker,
    val navController: NavHostController,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index outside items throws; the row count set in MemberListBuilder keeps it in
        // range.
        val item = items[index]
        callbacks.ContactItem(item, ContactPickedHandler(modifier, navController))

        // Divider between members, none after the last one
        if (index < state.contactsList.size - 1) {
            HorizontalDivider(
                Modifier.height(2.dp),
                color = AppColors.divider,
            )
        }
    }
}
