package app.chat

import androidx.compose.runtime.Composable
import app.messages.model.Contact
import app.conversation.action.ConversationItem
import app.chat.screens.ShareLinkAction

class MessageMenuContent(
    private val messageItem: ConversationItem?,
    private val chatTheme: ChatTheme?,
    private val chatState: Contact?,
    private val messageModel: ShareLinkAction?
) {
    @Composable
    fun invoke(
        onDismiss: () -> Unit
    ) {
        // A new MessageItemView is built on every call, and isIned is always false here.
        MessageItemView().renderMessage(
            parcelable = messageItem,
            colors = chatTheme,
            user = chatState,
            isIned = false,
            customizationOptions = messageModel,
            onDismiss = onDismiss
        )
    }
}
