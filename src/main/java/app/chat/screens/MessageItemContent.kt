/*
 * Composes one recent-contacts row: it looks up the contact at the given index and shows it
 * without a chevron, with a click that selects that contact and opens the chat.
 */
package app.chat.screens

import androidx.navigation.NavHostController
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.ContactRow
import app.messages.model.Contact
import conversation.nav.ViewModelEventRef

class MessageItemContent(

    private val items: List<Contact>,

    private val state: ViewModelEventRef,

    private val navController: NavHostController

) {

    @Composable
    operator fun LazyItemScope.invoke(

        index: Int

    ) {

        // An index outside the list throws. The caller uses this same list's size as the row
        // count.
        val item = items[index]

        ContactRow.ContactItem(

            contact = item,

            showChevron = false,

            onClick =

            ConversationNavigateAction(

                state,

                item,

                navController

            )

        )

    }

}
