/*
 * Cancel callback that dispatches UpdateState with an unchanged copy of the captured state, then
 * records the delete-cancel analytics event. Because copy gets no arguments, every field keeps its
 * value.
 */
package app.chat.screens

import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import conversation.nav.ViewModelEventRef
import tracking.AnalyticsEvents
import tracking.Tracking2

class ResetFormAction(
    private val state: ChatState,
    private val onAction: ViewModelEventRef,
) : () -> Unit {
    override fun invoke() {
        onAction(ChatAction.UpdateState(state.copy()))
        Tracking2.trackEventSilently(AnalyticsEvents.messageDeleteCancelClicked)
    }
}
