/*
 * Records a rendered native ad, paired with its parent ViewGroup, in AppLovinNativeManager's
 * per-placement map, then requests a layout pass on the ad's root view.
 */
package app.search.ui

import ads.AppLovinNativeManager
import android.view.ViewGroup
import app.ads.mediation.ApplovinAdWithId
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlin.random.Random
import logging.Logger

class NativeAdViewRegistrar(
    private val newsItem: ApplovinAdWithId,
) : (MaxNativeAdView) -> Unit {
    override fun invoke(ad: MaxNativeAdView) {
        val container = ad.parent as? ViewGroup

        container?.let {
            // An entry is added only when the placement already has a map. A placement without
            // one, or an ad whose parent is not a ViewGroup, is skipped, and each call stores
            // under a fresh random key.
            if (AppLovinNativeManager.adViewsByPlacement.containsKey(newsItem.appLovinPlacementId)) {
                AppLovinNativeManager.adViewsByPlacement[newsItem.appLovinPlacementId]?.set(
                    Random.nextInt().toString(),
                    container to ad,
                )
            }
        }
        try {
            ad.rootView.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("Error while rendering ad view")
        }
    }
}
