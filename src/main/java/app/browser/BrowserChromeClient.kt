/*
 * Turns WebView progress reports into callback calls: each onProgressChanged logs the percentage
 * and passes true with it.
 */
package app.browser

import android.webkit.WebChromeClient
import android.webkit.WebView
import logging.Logger

// Reports page loading progress
class BrowserChromeClient(
    private val progressCallback: (Boolean, Int) -> Unit
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Logger.info("[BROWSER] onProgressChanged: $newProgress")
        progressCallback(true, newProgress)
    }
}
