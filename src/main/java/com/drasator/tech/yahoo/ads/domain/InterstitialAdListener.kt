/*
 * Callbacks for an interstitial's life: load success or failure keyed by placement, impression and
 * click on one keyword ad, failure to show, and closing.
 */
package com.drasator.tech.yahoo.ads.domain

import com.drasator.tech.yahoo.ads.data.InterstitialAd
import com.drasator.tech.yahoo.ads.data.InterstitialKeywordAd
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError

interface InterstitialAdListener {
    fun onAdLoaded(ad: InterstitialAd)
    fun onAdFailedToLoad(placementId: String, loadAdError: LoadAdError)
    fun onAdImpression(ad: InterstitialKeywordAd?)
    fun onAdClicked(ad: InterstitialKeywordAd?)
    fun onAdFailedToShow(placementId: String, loadAdError: LoadAdError)
    fun onAdClosed(ad: InterstitialAd?)
}
