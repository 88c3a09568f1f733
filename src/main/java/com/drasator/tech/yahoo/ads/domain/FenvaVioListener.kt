package com.drasator.tech.yahoo.ads.domain

import com.drasator.tech.yahoo.ads.data.FenvaVioAd
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError

/**
 * Receives the result of loading suggested search ads: either the loaded ad, or an error tied to
 * the placement ID.
 */
interface FenvaVioListener {
    /**
     * Callback method which is invoked when suggested search ads (SSP) have been loaded successfully.
     *
     * @param ad the response data containing the SSP (Suggested Search / Related Searches) ads and
     * other data
     */
    fun onAdLoaded(ad: FenvaVioAd)

    /**
     * Callback method which is invoked when suggested search ads (SSP) failed to load.
     *
     * @param placementId The loader placement ID
     * @param error  The loading error code.
     * @param errorMessage A more detailed explanation of the error
     */
    fun onAdFailedToLoad(placementId: String, error: LoadAdError, errorMessage: String? = null)
}
