/*
 * Draws one conversation item through a MessageItemView passed in by the caller, handing on the
 * theme, contact and share action unchanged. The dismiss callback is passed as selectMessage, so
 * it runs whenever renderMessage fires its selection callback.
 */
package app.chat

import androidx.compose.runtime.Composable
import app.messages.model.Contact
import app.conversation.action.ConversationItem
import app.chat.screens.ShareLinkAction
import conversation.nav.ViewModelEventRef

class MessageActionsContent(
    private val actionsHost: MessageItemView,
    private val messageItem: ConversationItem,
    private val chatTheme: ViewModelEventRef,
    private val chatState: Contact?,
    private val isSelected: Boolean,
    private val messageModel: ShareLinkAction,
    private val onDismiss: () -> Unit
) {
    /**
     * Because actionsHost comes from the constructor, every call renders through that one
     * instance, unlike MessageMenuContent.
     */
    @Composable
    operator fun invoke() {
        // isSelected is passed as showTimestamp, and the host view is shared rather than created here.
        actionsHost.renderMessage(
            messageItem = messageItem,
            viewState = chatTheme,
            contact = chatState,
            showTimestamp = isSelected,
            shareLinkAction = messageModel,
            selectMessage = onDismiss
        )
    }
}
