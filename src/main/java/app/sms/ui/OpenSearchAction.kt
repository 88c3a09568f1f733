package app.sms.ui

import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import app.sms.inbox.ToolBarState
import conversation.nav.EventHandlerRef

/** Puts the inbox toolbar in search mode, from the state captured at construction. */
class OpenSearchAction(
    private val onAction: EventHandlerRef,
    private val conversationState: SmsInboxState
) : () -> Unit {
    override fun invoke() {
        onAction(SmsInboxAction.UpdateState(conversationState.copy(toolBarState = ToolBarState.SEARCH)))
    }
}
