/*
 * Opens the inbox's autocomplete configure bottom sheet by sending an UpdateState with that flag
 * set, then records an autocomplete event tagged INBOX.
 */
package app.sms.ui

import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import tracking.AnalyticsEvents
import tracking.Tracking2

/**
 * Action that shows the autocomplete configure bottom sheet and tracks it.
 */
class ConfigureInboxAction(
    private val onConfigure: (SmsInboxAction.UpdateState) -> Unit,
    private val initialState: SmsInboxState
) : () -> Unit {
    override operator fun invoke() {
        // The copy is made from the state passed in at construction, not from the state current at
        // tap time.
        val updatedState = initialState.copy(
            showOnScreenAutocompleteConfigureBottomSheet = true
        )
        onConfigure(SmsInboxAction.UpdateState(updatedState))
        Tracking2.trackEvent(
            AnalyticsEvents.Autocomplete.getEvent(
                "INBOX"
            ),
            false
        )
    }
}
