/*
 * Tracks paid revenue for the rewarded ad, tagged with the current rewarded request id and
 * placement source.
 */
package app.bridge

import ads.AdEventParams
import ads.RewardedAdManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import tracking.AnalyticsEvents
import tracking.Tracking

// The rewarded ad's revenue listener: sends the paid event with the ad's parameters.
class RevenueListener : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        val params = AdEventParams.buildParams(ad, RewardedAdManager.requestId, "", null)
        // These two keys are set after buildParams, so they replace any same keys it built.
        params["adRevenuePaid"] = ad.revenue.toString()
        params["is_monetized"] = "true"
        Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.rewardedAdPaidFactory(RewardedAdManager.placementSource, params), false)
    }
}
