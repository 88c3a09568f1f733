/*
 * Runs one of three cleanups when a Compose disposable effect ends, chosen by id: 0 invokes a
 * lambda, 1 detaches a native ad view, and any other id clears the light status-bar appearance.
 */
package app.drawer

import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat
import logging.Logger2
import com.applovin.mediation.nativeAds.MaxNativeAdView

class DisposableEffectHandler(private val lambda: Any, private val id: Int): DisposableEffectResult {
    override fun dispose() {
        when (id) {
            // The untyped value must match the id's expected type, or the cast throws at dispose
            // time.
            0 -> (lambda as () -> Unit).invoke()
            1 -> {
                Logger2.debug("Disposing Native Ad")
                with((lambda as MaxNativeAdView)) {
                    // A null or non-ViewGroup parent is skipped, so detaching twice does nothing.
                    parent?.also {
                        (it as? ViewGroup)?.removeView(this)
                    }
                }
            }
            else -> {
                with((lambda as WindowInsetsControllerCompat)) {
                    isAppearanceLightStatusBars = false
                    Logger2.info("controller.isAppearanceLightStatusBars b ${isAppearanceLightStatusBars}")
                }

            }
        }
    }
}
