package app.inbox.screen

import gif.search.ContactAction
import app.conversation.action.ConversationInfoEvent
import app.media.gif2.ContactViewModel
import app.conversation.viewmodels.ConversationInfoViewModel

// Forwards one event to the onEvent method of the view model selected by kind.
class ForwardingInvoker(
    private val kind: Int,
    private val receiver: Any,
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any) {
        // Any kind other than 0 goes to ConversationInfoViewModel; a receiver or event of the
        // wrong type throws ClassCastException.
        when (kind) {
            0 -> (receiver as ContactViewModel).onEvent(p0 as ContactAction)
            else -> (receiver as ConversationInfoViewModel).onEvent(p0 as ConversationInfoEvent)
        }
    }
}
