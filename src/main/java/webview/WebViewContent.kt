package webview

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import tracking.EventSource

// WebViewActivity's page: a WebView that opens url.
@Composable
fun WebViewContent(source: EventSource, url: String, context: Context) {
    AndroidView(factory = { WebView(context).apply { loadUrl(url) } })
}
