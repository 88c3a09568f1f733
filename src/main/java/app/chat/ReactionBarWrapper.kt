/*
 * Captures the arguments for MessageContent so they can be replayed later as a composable call.
 * Invoking it passes the message, event reference, contact, share-link action and dismiss
 * callback, in that order.
 */
package app.chat

import androidx.compose.runtime.Composable
import app.chat.screens.ShareLinkAction
import app.messages.model.Contact
import app.messages.model.Message
import conversation.nav.ViewModelEventRef

/**
 * Recomposes MessageContent with the captured arguments.
 */
class ReactionBarWrapper(
    val item: Message,
    val eventRef: ViewModelEventRef,
    val contact: Contact,
    val attachmentState: ShareLinkAction,
    val dismiss: () -> Unit,
    val changed: Int,
    val defaults: Int
) {
    @Composable
    operator fun invoke() {
        MessageContent(
            item,
            eventRef,
            contact,
            attachmentState,
            dismiss
        )
    }
}
