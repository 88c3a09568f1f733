/*
 * Callbacks that receive interstitial impression, click and close events.
 */
package com.drasator.tech.yahoo.ads.presentation

import com.drasator.tech.yahoo.ads.data.InterstitialAd
import com.drasator.tech.yahoo.ads.data.InterstitialKeywordAd

interface InterstitialActions {
    fun triggerImpression(keywordAd: InterstitialKeywordAd)
    fun triggerClick(keywordAd: InterstitialKeywordAd)
    fun triggerClosed(ad: InterstitialAd)
}
