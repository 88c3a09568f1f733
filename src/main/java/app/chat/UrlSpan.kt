/*
 * Makes a matched web address clickable and opens it in the app's WebViewLauncher.
 */
package app.chat

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import app.tracking.WebViewLauncher

class UrlSpan(val url: String, val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        var normalizedUrl = url
        if (!normalizedUrl.startsWith("http://") && !normalizedUrl.startsWith("https://")) {
            normalizedUrl = "https://$normalizedUrl"
        }
        WebViewLauncher.openWebView(context, normalizedUrl)
    }
}
