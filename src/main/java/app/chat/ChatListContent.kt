/*
 * Builds a composable callable that draws MessageContent from a message, theme, contact and share
 * action, and calls the visibility callback with false once that content reports it has loaded.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.messages.model.Contact
import app.messages.model.Message
import app.chat.screens.ShareLinkAction

class ChatListContent(
    private val messageSource: Message?,
    private val chatTheme: ChatTheme?,
    private val chatState: Contact?,
    private val messageModel: ShareLinkAction?,
    private val onVisibilityChanged: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Keying remember on onVisibilityChanged keeps one wrapper lambda across recompositions
        // and builds a new one only when the callback itself changes.
        val onContentLoaded = remember(onVisibilityChanged) { { onVisibilityChanged(false) } }
        MessageContent(
            messages = messageSource,
            colors = chatTheme,
            user = chatState,
            customizationOptions = messageModel,
            onContentLoaded = onContentLoaded,
        )
    }
}
