/*
 * Turns an edited title into a chat state update that the conversation view model receives as an
 * UpdateState action.
 */
package conversation.nav

import androidx.compose.runtime.State
import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import app.conversation.viewmodels.ConversationViewModel

class EditTextUpdateHandler(
    private val conversationViewModel: ConversationViewModel, private val conversationState: State<ChatState>
) : (String) -> Unit {
    override fun invoke(newName: String) {
        // A null thread stays null, so the title is then dropped.
        conversationViewModel.onEvent(
            ChatAction.UpdateState
                (
                conversationState.value.copy(
                    thread = conversationState.value.thread?.copy(title = newName)
                )
            )
        )
    }
}
