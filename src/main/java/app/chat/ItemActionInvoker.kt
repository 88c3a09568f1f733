/*
 * Wraps a chat message as a no-argument callback. When run, it sends a ChatAction.OpenMedia event
 * carrying the stored context, message and share-link action through the view model event
 * reference.
 */
package app.chat

import android.content.Context
import app.chat.screens.ShareLinkAction
import app.conversation.action.ChatAction
import app.messages.model.Message
import conversation.nav.ViewModelEventRef

class ItemActionInvoker(
    val eventRef: ViewModelEventRef,
    val context: Context,
    val message: Message,
    val shareLinkAction: ShareLinkAction
) : () -> Unit {
    override fun invoke() {
        eventRef.invoke(
            ChatAction.OpenMedia(
                context,
                message,
                shareLinkAction
            )
        )
    }
}
