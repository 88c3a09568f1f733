/*
 * Defines the closed set of actions a chat screen can emit, each subtype carrying only the data
 * its handler needs: text, attachments, contacts, media URIs, or a NavController for moving
 * between screens. Because the interface is sealed, a `when` expression over ChatAction must cover
 * every subtype. Most actions are data classes, so two actions are equal when all their fields
 * are, including Context and NavController references.
 */
package app.conversation.action

import android.content.Context
import android.net.Uri
import app.chat.screens.ShareLinkAction
import app.messages.model.Contact
import app.messages.model.Message
import app.sms.ui.DismissAction
import attachment.Attachment
import androidx.navigation.NavController

sealed interface ChatAction {
    data class UpdateState(val state: ChatState) : ChatAction
    data class DeleteMessage(val messageId: Int, val originalMessageId: Int?, val type: String = "") : ChatAction
    /**
     * Every SelectMessageId instance equals every other and they share one hash code, so it acts
     * as a single value even though each instance is a separate object.
     */
    class SelectMessageId : ChatAction {
        override fun equals(other: Any?): Boolean = other is SelectMessageId
        override fun hashCode(): Int = 0.hashCode()
        override fun toString(): String = "SelectMessageId(id=0)"
    }
    data class Back(
        val navHostController: NavController,
        val isHomePressed: Boolean = false,
        val hideKeyboard: DismissAction? = null
    ) : ChatAction
    data class SendMessage(val context: Context, val text: String, val attachments: List<Attachment>) : ChatAction
    data class ReactToMessage(val context: Context, val message: Message, val reaction: String): ChatAction
    data class UpdateRecipientText(val context: Context, val text: String) : ChatAction
    data class SelectMessage(val selectedMessage: SelectedMessage) : ChatAction
    data class SaveMedia(val context: Context, val mediaUri: Uri?, val mimeType: String) : ChatAction
    data class ForwardMedia(val mediaUri: Uri?, val mimeType: String) : ChatAction
    data class OpenMedia(val context: Context, val message: Message, val onNavigate: ShareLinkAction) : ChatAction
    data class CopyMessage(var copyableMessage: String) : ChatAction
    data class OpenRecents(val navHost: NavController) : ChatAction
    data class AddAttachment(val attachment: Attachment) : ChatAction
    data class RemoveAttachment(val attachment: Attachment) : ChatAction
    data object MarkAllMessagesAsRead : ChatAction
    data class OpenConversationInfo(val navHostController: NavController) : ChatAction
    data class OpenContactsSelection(val navHost: NavController) : ChatAction
    data class SelectContact(val contact: Contact) : ChatAction
    data class DeselectContact(val contact: Contact) : ChatAction
    data class UpdateMessageText(val text: String) : ChatAction
    data class SelectNumber(val number: String) : ChatAction
    /**
     * CustomMediaData does not implement ChatAction; it is a plain value holder nested here, so a
     * `when` over ChatAction never receives it.
     */
    data class CustomMediaData(val uri: String, val type: String, val time: String, val contactId: String)
    /**
     * As with SelectMessageId, all UpdateThread instances are equal, hash to 0 and print the same
     * fixed string.
     */
    class UpdateThread : ChatAction {
        override fun equals(other: Any?): Boolean = other is UpdateThread
        override fun hashCode(): Int = 0
        override fun toString(): String = "UpdateThread(thread=null)"
    }
    object Blank : ChatAction
    object Empty : ChatAction
}
