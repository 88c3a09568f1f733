package app.chat

import androidx.compose.runtime.Composable
import app.messages.model.Contact
import app.conversation.action.ConversationItem
import app.chat.screens.ShareLinkAction

/**
 * Binds one item to an existing MessageItemView, with dismissal left to the caller.
 */
class MessageActionsContent(
    private val actionsHost: MessageItemView,
    private val messageItem: ConversationItem?,
    private val chatTheme: ChatTheme?,
    private val chatState: Contact?,
    private val isSelected: Boolean,
    private val messageModel: ShareLinkAction?,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // isSelected is passed as isIned, and the host view is shared rather than created here.
        actionsHost.renderMessage(
            parcelable = messageItem,
            colors = chatTheme,
            user = chatState,
            isIned = isSelected,
            customizationOptions = messageModel,
            onDismiss = onDismiss
        )
    }
}
