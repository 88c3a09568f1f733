package app.chat

import app.conversation.action.ChatAction
import app.messages.model.Contact
import conversation.nav.ViewModelEventRef

/**
 * Handler for recipient selection from the flow row.
 * Dispatches DeselectContact action for the given contact.
 */
internal class RecipientSelectedHandler(
    private val handler: ViewModelEventRef
) : (Contact) -> Unit {
    /**
     * Selecting a recipient chip removes that contact from the selection rather than selecting it.
     */
    override fun invoke(contact: Contact) {
        handler(ChatAction.DeselectContact(contact))
    }
}
