package app.chat.screens

import app.conversation.action.ConversationInfoState
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.inbox.screen.ForwardingInvoker
import app.messages.model.Contact
import platform.builders.AppColors

/**
 * Content of one member row; index picks from items, and items is the same list as state.members
 * in MemberListBuilder.
 */
class MemberListItemContent(
    val items: List<Contact>,
    val callbacks: ContactScreens,
    groupIndex: Int,
    val state: ConversationInfoState,
    val modifier: ForwardingInvoker,
    val navController: NavHostController,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val itemScope = p1 as M.f_2
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // When the low bits of changed are zero, itemScope is compared here and marked 4 if it
        // changed or 2 if not.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        if (composer.q(dirty and 1, (dirty and 0x93) != 146)) {
            // An index outside items throws; the row count set in MemberListBuilder keeps it in
            // range.
            val item = items[index]
            callbacks.ContactItem(item, ContactPickedHandler(modifier, navController), composer, 8)

            // Divider between members, none after the last one
            if (index < state.members.size - 1) {
                q0.C0_2.a(
                    Modifier.height(2.dp),
                    0f,
                    AppColors.divider,
                    composer,
                    390,
                    2,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
