/*
 * Chooses between two click actions by kind: kind 0 hands the captured thread to a callback, and
 * any other kind opens the phone dialer for a contact and records a call-click event. target and
 * contact are stored untyped, so they must match the kind or the casts throw ClassCastException.
 */
package app.inbox.screen

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.messages.model.MessengerThread
import app.messages.model.Contact
import tracking.Tracking2
import tracking.AnalyticsEvents

private class DialOrWalkthroughAction(
    private val kind: Int,
    private val target: Any,
    private val contact: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val onClick = target as ((MessengerThread) -> Unit)
                onClick(contact as MessengerThread)
            }
            else -> {
                val launcher = target as ActivityResultLauncher<Intent>
                val phoneContact = contact as Contact
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call; the number is appended to tel: as it is, without encoding.
                val intent = Intent("android.intent.action.DIAL").apply {
                    data = Uri.parse("tel:${phoneContact.number}")
                }
                launcher.launch(intent)
                Tracking2.trackEvent(AnalyticsEvents.callClickedFactory("chat_info"), false)
            }
        }
    }
}
