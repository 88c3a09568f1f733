package app.inbox.screen

import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import conversation.nav.EventHandlerRef

/** The user menu's daily ad-free card: turns on the inbox's rewarded-ad prompt. */
class DailyAdFreeAction(
    private val state: SmsInboxState,
    private val onAction: EventHandlerRef
) : () -> Unit {
    override fun invoke() {
        onAction(SmsInboxAction.UpdateState(state.copy(showRewardedAdPrompt = true)))
    }
}
