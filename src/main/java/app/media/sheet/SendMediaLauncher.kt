/*
 * Handles sending one attachment from the media sheet. It records an analytics event, reports the
 * attachment as removed and shows a toast, then after a short wait calls onDone and resets the
 * contact search to empty text.
 */
package app.media.sheet

import android.content.Context
import android.widget.Toast
import gif.search.ContactAction
import gif.search.SendMediaEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.Attachment
import tracking.AnalyticsEvents
import tracking.Tracking2
import java.util.HashMap

class SendMediaLauncher(private val scope: CoroutineScope, private val threadId: String,
    private val onAction: MenuState, private val context: Context,
    private val onDone: SheetActionLambda, private val onResult: (ContactAction) -> Unit,
) : (Attachment, Int) -> Unit {
    override fun invoke(attachment: Attachment, index: Int) {
        scope.launch {
            // The event name joins "mms_" with the thread id, so thread "42" gives "mms_42", and
            // the event carries an empty property map.
            val event = AnalyticsEvents.messageSendClicked("mms_${this@SendMediaLauncher.threadId}", HashMap())
            Tracking2.track(event, false)
            this@SendMediaLauncher.onAction(
                SendMediaEvent.AttachmentRemoved(
                    attachment,
                    index
                )
            )
            Toast.makeText(context, "Sent!", Toast.LENGTH_LONG).show()
            // onDone and the search reset run only after this 500 ms pause. Because delay is
            // cancellable, cancelling scope during the pause skips both.
            delay(500L)
            this@SendMediaLauncher.onDone()
            this@SendMediaLauncher.onResult(ContactAction.SearchContact(""))
        }
    }
}
