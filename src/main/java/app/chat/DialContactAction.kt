/*
 * A zero-argument callback object whose behavior is chosen by variant. One variant opens the phone
 * dialer for the first contact of a chat state and logs a call click; the other passes a stored
 * string to a stored callback. The untyped fields are cast only when invoke runs, so mismatched
 * arguments fail at click time rather than at construction.
 */
package app.chat

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import tracking.TrackingEvent
import tracking.AnalyticsEvents
import tracking.Tracking
import app.messages.model.Contact
import app.conversation.action.ChatState

// Variant 0 dials the single contact of the chat; any other variant forwards the text to a callback.
class DialContactAction(private val variant: Int, private val first: Any, private val second: Any) : () -> Unit {
    override fun invoke() {
        if (this.variant != 0) {
            (this.first as (String) -> Unit).invoke(this.second as String)
            return
        }
        val contact: ChatState = this.first as ChatState
        val dialLauncher: ManagedActivityResultLauncher<Intent, ActivityResult> =
            this.second as ManagedActivityResultLauncher<Intent, ActivityResult>
        // With an empty contacts list nothing is dialed and no event is tracked.
        val firstContact: Contact? = contact.contactsList.firstOrNull()
        if (firstContact != null) {
            val fullNumber: String = firstContact.number()
            // ACTION_DIAL only pre-fills the dialer and the user still places the call, so no call
            // permission is needed.
            val intent: Intent = Intent("android.intent.action.DIAL")
            intent.setData(Uri.parse("tel:$fullNumber"))
            dialLauncher.launch(intent)
            val event: TrackingEvent = AnalyticsEvents.callClickedFactory("chat")
            // Tracking runs only after the dial intent is launched and is tagged with the "chat"
            // source.
            Tracking.trackEvent(event, false)
        }
    }
}
