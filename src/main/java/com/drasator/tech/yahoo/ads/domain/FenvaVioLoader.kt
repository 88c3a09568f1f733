package com.drasator.tech.yahoo.ads.domain

import com.drasator.tech.yahoo.ads.domain.model.LoadAdError

/**
 * Loads suggested search ads for a placement. No ad source is built in, so every request gets
 * no fill (NO_INVENTORY).
 */
object FenvaVioLoader {
    fun load(placementId: String, locale: String, query: String, count: Int, listener: FenvaVioListener) {
        listener.onAdFailedToLoad(placementId, LoadAdError.NO_INVENTORY)
    }
}
