/*
 * Reaction-picker callback that dispatches ChatAction.ReactToMessage with the context, the inner
 * message of the selected item and the chosen reaction string. The selection is read from the
 * state captured when the handler was built, not from any newer state.
 */
package app.chat.screens

import android.content.Context
import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import app.messages.model.DateSeparatorItem
import conversation.nav.ViewModelEventRef

class ReactionSelectHandler(
    private val onAction: ViewModelEventRef,
    private val context: Context,
    private val state: ChatState,
) : (String) -> Unit {
    override fun invoke(reaction: String) {
        // Throws unless selectedMessage.message is a DateSeparatorItem. Other
        // message types are not handled.
        onAction(ChatAction.ReactToMessage(context, (state.selectedMessage?.message as DateSeparatorItem).message, reaction))
    }
}
