/*
 * A function object that, when invoked, sends an UpdateState action built from its stored state,
 * setting the toolbar to MENU and emptying selected threads.
 */
package app.sms.ui

import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import app.sms.inbox.ToolBarState
import conversation.nav.EventHandlerRef

class MenuSheetContent(
    private val onEvent: EventHandlerRef,
    private val baseOptions: SmsInboxState
) : () -> Unit {
    override fun invoke() {
        onEvent(
            SmsInboxAction.UpdateState(
                baseOptions.copy(
                    toolBarState = ToolBarState.MENU,
                    selectedThreads = emptyList()
                )
            )
        )
    }
}
