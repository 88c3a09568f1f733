/*
 * Makes an email address in text clickable: a tap opens a chooser of apps that can compose a
 * message to that address.
 */
package app.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

class EmailSpan(val context: Context, val email: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
        }
        val chooser = Intent.createChooser(emailIntent, "Send Email...")
        // If starting the chooser throws, the exception is caught and the tap does nothing.
        try {
            context.startActivity(chooser)
        } catch (e: Exception) {
        }
    }
}
