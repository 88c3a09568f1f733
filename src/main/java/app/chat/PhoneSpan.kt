/*
 * Makes a phone number in text clickable. A tap builds a tel: uri from the matched text.
 */
package app.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

class PhoneSpan(val phone: String, val context: Context) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        val uri = Uri.parse("tel:$phone")
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, uri)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
