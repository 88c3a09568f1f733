/*
 * Callback that dispatches UpdateState with a copy of the captured state whose originalMessageId
 * is the given id. Passing null sets that field to null.
 */
package app.chat.screens

import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import conversation.nav.ViewModelEventRef

class SetIntegerFieldAction(
    private val state: ChatState,
    private val onAction: ViewModelEventRef,
) : (Int?) -> Unit {
    override fun invoke(messageId: Int?) {
        onAction(ChatAction.UpdateState(state.copy(originalMessageId = messageId)))
    }
}
