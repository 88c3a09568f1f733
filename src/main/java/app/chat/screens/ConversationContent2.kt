/*
 * Holds the chat state, the event dispatcher, two navigation controllers and a thread key. On
 * composition it forwards them, unchanged and in that order, to the supplied ContentComposable's
 * Invoke. Since the values are captured at construction, a new instance is needed when any of them
 * changes.
 */
package app.chat.screens

import app.conversation.action.ChatState
import conversation.nav.ViewModelEventRef
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class ConversationContent2(
    private val content: ContentComposable,
    private val state: ChatState,
    private val onAction: ViewModelEventRef,
    private val onSelect: NavHostController,
    private val onDismiss: NavHostController,
    private val threadKey: String,
) {
    @Composable
    operator fun invoke() {
        content.Invoke(
            state,
            onAction,
            onSelect,
            onDismiss,
            threadKey,
        )
    }
}
