/*
 * Puts the inbox toolbar back into menu mode with empty search text and results, based on the
 * state captured at construction. It then silently tracks that the inbox search was closed.
 */
package app.sms.ui

import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import app.sms.inbox.ToolBarState
import tracking.AnalyticsEvents
import tracking.Tracking2

/**
 * Use this action to load search menu mode.
 */
class OpenMenuAction(
    private val onNavigate: (SmsInboxAction.UpdateState) -> Unit,
    private val initialState: SmsInboxState
) : () -> Unit {
    override fun invoke() {
        // Update state
        val updatedState = initialState.copy(
            searchResults = emptyMap(),
            searchText = "",
            toolBarState = ToolBarState.MENU
        )
        onNavigate(SmsInboxAction.UpdateState(updatedState))
        Tracking2.trackEventSilently(AnalyticsEvents.inboxSearchClosed)
    }
}
