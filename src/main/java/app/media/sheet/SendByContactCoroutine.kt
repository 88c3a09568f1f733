/*
 * Runs the send-to-contact sequence. It tracks an analytics event built from the contact id,
 * dispatches AttachmentRemoved with the attachment and its position, and shows a "Sent!" toast. It
 * then waits half a second, dismisses the sheet and resets the contact search to an empty query.
 */
package app.media.sheet

import android.content.Context
import android.widget.Toast
import app.messages.model.Attachment
import gif.search.ContactAction
import gif.search.SendMediaEvent
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tracking.AnalyticsEvents
import tracking.Tracking2
import tracking.TrackingEvent

class SendByContactCoroutine(
    private val contactId: String,
    private val sendAction: AttachmentActionDispatcher,
    private val attachment: Attachment,
    private val position: Int,
    private val context: Context,
    private val dismissAction: SheetActionLambda,
    private val onEvent: (ContactAction) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Example: contactId "42" passes "mms_42" as the first argument.
        val event = AnalyticsEvents.messageSendClickedFactory.invoke(
            "mms_$contactId",
            HashMap<String, Any>()
        ) as TrackingEvent
        Tracking2.trackEvent(event, false)
        sendAction.invoke(SendMediaEvent.AttachmentRemoved(attachment, position))
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, "Sent!", 1).show()
        // delay can be cancelled, so cancelling the scope during this wait skips both the dismiss
        // and the search reset.
        delay(500.toLong())
        dismissAction.invoke()
        onEvent.invoke(ContactAction.SearchContact(""))
    }
}
