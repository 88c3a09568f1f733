/*
 * Requests a layout pass on a native ad view's root, and logs and swallows any exception. The
 * private constructor leaves the companion instance as the only one.
 */
package app.search.ui

import com.applovin.mediation.nativeAds.MaxNativeAdView
import logging.Logger

class NativeAdLayoutRequester private constructor() : (MaxNativeAdView) -> Unit {
    override fun invoke(ad: MaxNativeAdView) {
        try {
            ad.rootView.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("Error while rendering ad view")
        }
    }

    companion object {
        val instance = NativeAdLayoutRequester()
    }
}
