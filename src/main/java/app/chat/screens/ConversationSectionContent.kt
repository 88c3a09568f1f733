/*
 * Composable wrapper that renders InboxColumn with the captured chat state, dispatcher, navigation
 * controller and text. It adds no logic of its own, and the values stay as they were at
 * construction.
 */
package app.chat.screens

import app.conversation.action.ChatState
import app.sms.ui.InboxColumn
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import conversation.nav.ViewModelEventRef

class ConversationSectionContent(
    private val state: ChatState,
    private val onAction: ViewModelEventRef,
    private val onSelect: NavHostController,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        InboxColumn(
            state,
            onAction,
            onSelect,
            text,
        )
    }
}
