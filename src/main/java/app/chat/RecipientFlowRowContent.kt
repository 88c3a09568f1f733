package app.chat

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.conversation.action.ChatState
import conversation.nav.ViewModelEventRef

/**
 * Composable content for the recipient flow row that displays selected contacts.
 * Each selected contact gets a ContactRow that deselects it.
 */
internal class RecipientFlowRowContent(
    private val state: ChatState,
    private val itemContent: ContactScreens,
    private val handler: ViewModelEventRef
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        // An empty selection renders no rows.
        state.selectedContacts.forEach { contact ->
            val recipientSelected = remember(handler) {
                RecipientSelectedHandler(handler)
            }

            itemContent.ContactRow(contact = contact, onRecipientSelected = recipientSelected)
        }
    }
}
