/*
 * Applies a visibility flag to a web view: shown starts a reveal job in the given scope, and
 * hidden hides the view at once.
 */
package app.drawer

import android.view.View
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WebViewVisibilityCallback(
    private val scope: CoroutineScope,
    private val visible: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>
) : (TouchInterceptWebView) -> Unit {
    override operator fun invoke(webView: TouchInterceptWebView) {
        if (visible.value) {
            scope.launch { WebViewRevealJob(webView, visibleState).invoke() }
        } else {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            webView.visibility = View.INVISIBLE
            visibleState.value = false
        }
    }
}
