package app.drawer

import android.view.View
import androidx.compose.runtime.MutableState

/** Shows the web view that WebViewVisibilityCallback hid, and marks it visible. */
class WebViewRevealJob(private val webView: TouchInterceptWebView, private val visibleState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        webView.visibility = View.VISIBLE
        visibleState.value = true
    }
}
