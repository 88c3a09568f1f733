/*
 * Same as ReactionBarWrapper but with different field names. Invoking it passes message, eventRef,
 * contact, action and block to MessageContent in that order.
 */
package app.chat

import androidx.compose.runtime.Composable
import app.chat.screens.ShareLinkAction
import app.messages.model.Contact
import app.messages.model.Message
import conversation.nav.ViewModelEventRef

/**
 * Same as ReactionBarWrapper: it replays MessageContent with captured arguments.
 */
class ReactionBarWrapperAlt(
    val message: Message,
    val eventRef: ViewModelEventRef,
    val contact: Contact,
    val action: ShareLinkAction,
    val block: () -> Unit,
    val changed: Int,
    val defaults: Int
) {
    @Composable
    operator fun invoke() {
        MessageContent(
            message,
            eventRef,
            contact,
            action,
            block
        )
    }
}
