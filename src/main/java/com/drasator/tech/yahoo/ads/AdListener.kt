/*
 * Callbacks for an ad impression, a click, a successful load and a failed load with its error.
 */
package com.drasator.tech.yahoo.ads

import com.drasator.tech.yahoo.ads.domain.model.LoadAdError

interface AdListener {
    fun onAdImpression()

    fun onAdClicked()

    fun onAdLoaded()

    fun onAdFailedToLoad(loadErr: LoadAdError)
}
