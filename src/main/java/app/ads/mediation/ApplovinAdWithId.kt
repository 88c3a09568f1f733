/*
 * Pairs a loaded MaxAd with its id and placement, plus mutable impression flags and timestamps
 * kept per ad.
 */
package app.ads.mediation

import com.applovin.mediation.MaxAd

data class ApplovinAdWithId(
    val ad: MaxAd,
    val adId: String,
    val appLovinPlacementId: String,
    var isInternalImpressed: Boolean = false,
    var isImpressed: Boolean = false,
    var impressedTimestamp: Long = 0,
    val adLoadedTimestamp: Long,
    val impressionRecorded: Boolean = false,
)
