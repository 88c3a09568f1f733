/*
 * Delete-confirm callback that dispatches ChatAction.DeleteMessage with the subscription id, the
 * captured state's originalMessageId and the message type. It then records the delete-confirm
 * analytics event.
 */
package app.chat.screens

import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import conversation.nav.ViewModelEventRef
import tracking.AnalyticsEvents
import tracking.Tracking2

class SubscriptionSelectAction(
    private val onAction: ViewModelEventRef,
    private val subscriptionId: Int,
    private val state: ChatState,
    // The message's "sms" or "mms", so only its own provider table loses the row.
    private val type: String = "",
) : () -> Unit {
    override fun invoke() {
        // The message id is the originalMessageId that SetIntegerFieldAction writes through
        // UpdateState. Here it is read from the snapshot held by this action, so it is whatever
        // that snapshot carried when the action was built.
        onAction(
            ChatAction.DeleteMessage(
                subscriptionId,
                state.originalMessageId,
                type
            )
        )
        Tracking2.trackEventSilently(AnalyticsEvents.messageDeleteConfirmClicked)
    }
}
