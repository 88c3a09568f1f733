/*
 * Click callback that hands the PinThreads action to the stored handler.
 */
package app.sms.ui

import app.sms.inbox.SmsInboxAction.PinThreads
import conversation.nav.EventHandlerRef

class NavigateAction(
    val onClick: EventHandlerRef,
) : () -> Unit {
    override fun invoke() {
        onClick(PinThreads)
    }
}
