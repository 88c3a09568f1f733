/*
 * Holds the whole conversation screen state as one immutable value, so changes are made through
 * copy. Every property has a default, which gives an empty state with no thread.
 */
package app.conversation.action

import androidx.paging.PagingData
import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.sms.inbox.MenuAction
import attachment.Attachment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class ChatState(
    val thread: MessengerThread? = null,
    val contactsList: List<Contact> = emptyList(),
    val messageText: String = "",
    val messageItems: Flow<PagingData<ConversationItem>> = emptyFlow(),
    val recipientText: String = "",
    val contactsSearch: List<Contact> = emptyList(),
    val selectedContacts: List<Contact> = emptyList(),
    val selectedNumbers: List<String> = emptyList(),
    val attachments: List<Attachment> = emptyList(),
    val refresh: Boolean = false,
    val moveToBottomPing: Int = 0,
    val totalContacts: Flow<PagingData<Contact>> = emptyFlow(),
    val recentContacts: List<Contact> = emptyList(),
    val contentProviderSync: Any? = null,

    val conversationToolbarMode: MenuAction = MenuAction.DEFAULT,

    val copyableMessage: String = "",
    val event: Any? = null,
    val isNewMessageReceived: Boolean = false,

    val allowedMoveToBottom: Boolean = true,

    val selectedMessageId: Int? = null,
    val originalMessageId: Int? = 0,
    val selectedMessage: SelectedMessage? = null,
)
