package app.browser

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

// WebView lifecycle management: observes the owner's lifecycle while the effect is active
class WebViewLifecycleEffect(
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val webViewState: MutableState<WebView>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = h.e_2(webViewState, 1)
        // The observer is added each time the effect runs.
        lifecycleOwner.lifecycle.addObserver(observer)
        // The returned result is built from the same owner and observer that were registered.
        return C0.k_2(lifecycleOwner, observer, webViewState, 1)
    }
}
