/*
 * Reports revenue for one rendered AppLovin native ad. The manager's dispatch listener forwards
 * each revenue callback here. This listener then builds the event parameters, marks the matching
 * ad in the manager's list as impressed and sends a revenue-paid event tagged with the view's
 * event source.
 */
package ads

import app.ads.mediation.ApplovinAdWithId
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import logging.Logger2
import tracking.AnalyticsEvents
import tracking.TrackingApi

class AdRevenueListener(
    private val clientAdId: String,
    private val adWithId: ApplovinAdWithId,
    private val manager: AppLovinNativeManager,
    private val ad: MaxAd,
    private val eventSource: String,
) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        val placementId = adWithId.appLovinPlacementId
        // The id is looked up by the toString of the ad this listener was created for; ads missing
        // from the map report "unknown".
        val adId = manager.adIdsByKey[this.ad.toString()] ?: "unknown"
        val params = AdEventParams.buildParams(ad, clientAdId, placementId, adId)
        params["adRevenuePaid"] = ad.revenue.toString()
        val now = System.currentTimeMillis()
        // Stays 1 when no ad in the manager's list equals the paid ad.
        var adAgeMillis = 1L
        manager.adsFlow.value.forEach { applovinAdWithId ->
            if (applovinAdWithId.ad == ad) {
                // Marking the ad impressed starts the 2 s window after which destroyAds drops it.
                applovinAdWithId.isImpressed = true
                adAgeMillis = now - applovinAdWithId.adLoadedTimestamp
                applovinAdWithId.impressedTimestamp = System.currentTimeMillis()
            }
        }
        params["is_monetized"] = "true"
        params["adAgeMillis"] = adAgeMillis.toString()
        TrackingApi.trackEvent(AnalyticsEvents.AppLovinAdEvents.revenuePaidFactory.invoke(eventSource, params), false)
        Logger2.writer.log("Applovin: Revenue paid. ${ad.revenue}")
    }
}
