/*
 * Keyword block callbacks; impression, click and load failure carry neither the ad nor a
 * placement.
 */
package com.drasator.tech.yahoo.ads.domain

import com.drasator.tech.yahoo.ads.data.KeywordBlockAd
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError

interface KeywordBlockAdListener {
    fun onAdLoaded(ad: KeywordBlockAd)
    fun onAdImpression()
    fun onAdClicked()
    fun onAdFailedToLoad(loadAdError: LoadAdError)
}
