package app.inbox.screen

import app.sms.inbox.SmsInboxState
import app.sms.inbox.SmsInboxAction
import app.tracking.Tracking
import tracking.AnalyticsEvents

/**
 * Opens the user menu through a state update.
 */
class OpenUserMenuWithState(
    private val onStateChange: (SmsInboxAction) -> Unit,
    private val state: SmsInboxState
) : () -> Unit {

    /**
     * Dispatch state change and analytics.
     */
    override fun invoke() {
        // This copies the state captured at construction. Any changes made to the state after this
        // action was created are overwritten.
        onStateChange(SmsInboxAction.UpdateState(state.copy(isUserMenuVisible = true)))
        Tracking.trackEvent(
            AnalyticsEvents.inboxComposeOpened("USER_MENU"),
            false
        )
    }
}
