/*
 * Passes page events from the WebView to the view model and a callback. When a page starts, its
 * URL is stored for the URL bar and the callback gets true with 0. When it finishes, the callback
 * gets false with 100.
 */
package app.browser

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger

// Updates the URL bar on page start and reports loading state
class BrowserWebViewClient(
    private val viewModel: BrowserViewModel,
    private val onPageCallback: (Boolean, Int) -> Unit
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.debug("[BROWSER] updating URL bar to ${url}")
        // A null URL is stored as an empty string, because the state flow holds non-null text.
        viewModel._urlBarState.value = url ?: ""
        onPageCallback(true, 0)
    }
    
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageCallback(false, 100)
    }
}
