/*
 * Native ad callbacks; onAdLoaded can also pass a NativeAdView, which defaults to null, and click
 * and impression report a single, nullable NativeAd.Ad.
 */
package com.drasator.tech.yahoo.ads.domain

import com.drasator.tech.yahoo.ads.data.NativeAd
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError
import com.drasator.tech.yahoo.ads.presentation.NativeAdView

interface NativeAdListener {
    fun onAdLoaded(ad: NativeAd, view: NativeAdView? = null)
    fun onAdClicked(ad: NativeAd.Ad?)
    fun onAdImpression(ad: NativeAd.Ad?)
    fun onAdFailedToLoad(placementId: String,loadAdError: LoadAdError)
}
