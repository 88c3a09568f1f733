package app.browser

import android.webkit.WebView
import t0.L_2
import t0.M_2
import t0.n0_2

// WebView lifecycle management: observes the owner's lifecycle while the effect is active
class WebViewLifecycleEffect(
    private val lifecycleOwner: androidx.lifecycle.r_2,
    private val webViewState: n0_2<WebView>
) : (M_2) -> L_2 {
    override fun invoke(scope: M_2): L_2 {
        val observer = h.e_2(webViewState, 1)
        // The observer is added each time the effect runs.
        lifecycleOwner.lifecycle.a(observer)
        // The returned result is built from the same owner and observer that were registered.
        return C0.k_2(lifecycleOwner, observer, webViewState, 1)
    }
}
