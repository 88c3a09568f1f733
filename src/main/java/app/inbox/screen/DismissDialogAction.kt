/*
 * Closes the default-app dialog by clearing its flag, then sends the action that marks the ratings
 * prompt as seen.
 */
package app.inbox.screen

import androidx.compose.runtime.MutableState
import conversation.nav.EventHandlerRef
import app.sms.inbox.SmsInboxAction

internal fun DismissDialogAction(
    showDefaultAppDialog: MutableState<Boolean>,
    onAction: EventHandlerRef
) {
    showDefaultAppDialog.value = false
    onAction(SmsInboxAction.MarkRatingsPromptAsSeen)
}
