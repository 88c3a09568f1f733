/*
 * Data holder whose four fields all default to null or an empty list, so ConversationInfoState()
 * needs no arguments and copy() derives each updated state.
 */
package app.conversation.action

import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.sms.ContentProviderSync

data class ConversationInfoState(
    val thread: MessengerThread? = null,
    val contact: Contact? = null,
    val contactsList: List<Contact> = emptyList(),
    val contentProviderSync : ContentProviderSync? = null,
)
