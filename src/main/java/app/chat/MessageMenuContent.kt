/*
 * Draws a conversation item through renderMessage for menu use, taking the dismiss callback on
 * each call rather than at construction.
 */
package app.chat

import androidx.compose.runtime.Composable
import app.messages.model.Contact
import app.conversation.action.ConversationItem
import app.chat.screens.ShareLinkAction
import conversation.nav.ViewModelEventRef

class MessageMenuContent(
    private val messageItem: ConversationItem,
    private val chatTheme: ViewModelEventRef,
    private val chatState: Contact?,
    private val messageModel: ShareLinkAction
) {
    /**
     * Without the operator modifier, callers must write invoke(onDismiss) explicitly and cannot
     * call the instance like a function.
     */
    @Composable
    fun invoke(
        onDismiss: () -> Unit
    ) {
        // A new MessageItemView is built on every call, and showTimestamp is always false here.
        MessageItemView().renderMessage(
            messageItem = messageItem,
            viewState = chatTheme,
            contact = chatState,
            showTimestamp = false,
            shareLinkAction = messageModel,
            selectMessage = onDismiss
        )
    }
}
