/*
 * A click handler with two support tasks chosen by actionType: 0 copies the target string to the
 * clipboard, and any other value opens a prefilled mail draft to support and logs a contact-us
 * analytics event.
 */
package app.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelnevan.sms.AppConfiguration
import resources.ResourceLoader
import tracking.AnalyticsEvents
import tracking.Tracking2

internal class SupportAction(
    private val target: Any,
    private val context: Context,
    private val actionType: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            // Copies the given text to the clipboard
            0 -> {
                val textToCopy = target as String
                // The as? cast and the ?. call make a missing clipboard service skip the copy
                // quietly instead of throwing.
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clip = ClipData.newPlainText("label", textToCopy)
                clipboardManager?.setPrimaryClip(clip)
            }
            // Opens a mail app with a prefilled support request
            else -> {
                // The mailbox domain comes from a string resource looked up by its numeric id.
                val email = "support@" + ResourceLoader.getString(2131952143)
                val intent = Intent("android.intent.action.SENDTO")
                val subject = "Support Ticket for ID #" + AppConfiguration.User.getDeviceId()
                val carrier = AppConfiguration.User.DeviceInfo2.getCarrierName().uppercase()
                val manufacturer = AppConfiguration.User.DeviceInfo2.manufacturer.uppercase()
                val model = AppConfiguration.User.DeviceInfo2.deviceModel.uppercase()
                // Carrier, manufacturer and model are upper-cased; the trailing marker line and
                // blank lines leave room for the user to type.
                val body = "Carrier: $carrier\nDevice: $manufacturer - $model" +
                    "\nOS: ANDROID ${AppConfiguration.User.DeviceInfo2.osVersion} - API ${AppConfiguration.User.DeviceInfo2.sdkVersion}" +
                    "\n\n# Type your support request below this line # \n\n"
                // Subject and body are URI-encoded because newlines, spaces and # would otherwise
                // break the mailto query.
                intent.data = Uri.parse("mailto:" + email + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body))
                intent.putExtra("android.intent.extra.SUBJECT", "Support Request")
                // The activity starts only when some app handles this mailto intent, which avoids
                // ActivityNotFoundException; the analytics event below is logged either way.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                Tracking2.trackEvent(AnalyticsEvents.contactUsButtonClickedFactory("user_menu"), false)
            }
        }
    }
}
