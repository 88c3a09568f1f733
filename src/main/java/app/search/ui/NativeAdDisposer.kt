/*
 * Supplies the dispose step for a Compose DisposableEffect tied to one native ad view, returning a
 * DisposableEffectHandler built around that view.
 */
package app.search.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.applovin.mediation.nativeAds.MaxNativeAdView

class NativeAdDisposer(
    private val view: MaxNativeAdView,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = DisposableEffectHandler(view = view)
}
