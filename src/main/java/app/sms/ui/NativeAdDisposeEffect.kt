/*
 * Body for a DisposableEffect around an AppLovin native ad view: it does nothing on entry and
 * returns a NativeAdDisposeResult holding adView, which may be null, for Compose to dispose when
 * the effect leaves composition or restarts.
 */
package app.sms.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.applovin.mediation.nativeAds.MaxNativeAdView

class NativeAdDisposeEffect(val adView: MaxNativeAdView?) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return NativeAdDisposeResult(adView)
    }

}
