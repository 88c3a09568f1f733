/*
 * Receives the loader's callbacks for one AppLovinNativeManager and keeps its state in step. A
 * load appends a new entry to adsFlow with a fresh clientAdId and clears the in-flight and retry
 * flags. A failure clears the in-flight flag and may trigger one refetch. Clicks, loads and
 * failures each send a tracking event tagged with the manager's source.
 */
package ads

import app.ads.mediation.ApplovinAdWithId
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import logging.Logger2
import tracking.AnalyticsEvents
import tracking.TrackingApi

class NativeAdListener2(private val manager: AppLovinNativeManager) : MaxNativeAdListener() {
    override fun onNativeAdExpired(ad: MaxAd) {
        super.onNativeAdExpired(ad)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        val placementId = manager.placementId
        // Ads missing from adIdsByKey are reported as "unknown".
        val adId = manager.adIdsByKey[ad.toString()] ?: "unknown"
        val params = AdEventParams.buildParams(ad, "", placementId, adId)

        TrackingApi.trackEvent(AnalyticsEvents.AppLovinAdEvents.nativeAdClickedFactory(manager.source, params), false)
        Logger2.writer.log("AppLovin: Ad clicked")
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        Logger2.writer.log("Devon AppLovin: Failed to load ad $error")
        // Cleared before the refetch so that fetchNativeAds is not blocked by the failed load.
        manager.fetchInFlight = false
        // Example: the first failure starts one fetchNativeAds and sets retryScheduled; later
        // failures only send their event until onNativeAdLoaded clears the flag.
        if (!manager.retryScheduled) {
            AppLovinNativeManager.fetchNativeAds(manager)
        }
        manager.retryScheduled = true
        // The failure event gets its own random id, since a failed load creates no ad record.
        val clientAdId = AppLovinNativeManager.randomId()
        manager.callback?.let { Unit }

        TrackingApi.trackEvent(
            AnalyticsEvents.AppLovinAdEvents.nativeAdLoadingFailedFactory(
                manager.source,
                hashMapOf(
                    Pair("clientAdIdNumber", clientAdId),
                    Pair("requestId", ""),
                    Pair("adUnitId", adUnitId),
                    Pair("placementId", manager.placementId),
                    Pair("adErrorCode", error.code.toString()),
                    Pair("adErrorMessage", error.message.toString()),
                    Pair("adMediatedNetworkErrorCode", error.mediatedNetworkErrorCode.toString()),
                    Pair("adMediatedNetworkErrorMessage", error.mediatedNetworkErrorMessage.toString()),
                    Pair("adRequestLatencyMillis", error.requestLatencyMillis.toString()),
                    Pair("adWaterFallInfo", error.waterfall.toString()))
            ),
            false
        )
    }

    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        Logger2.writer.log("Devon AppLovin: Ad loaded, listsize = ${manager.adsFlow.value.size}")
        // Clearing the flag lets the next fetchNativeAds call start loads again.
        manager.fetchInFlight = false

        val clientAdId = AppLovinNativeManager.randomId()
        val applovinAdWithId = ApplovinAdWithId(
            ad,
            clientAdId,
            manager.placementId,
            adLoadedTimestamp = System.currentTimeMillis(),
        )

        // Stored under the ad's toString so click and revenue events can find this clientAdId.
        manager.adIdsByKey[ad.toString()] = clientAdId
        // A new list is assigned so StateFlow collectors see the added ad.
        manager.adsFlow.value = manager.adsFlow.value.plusElement(applovinAdWithId)
        manager.retryScheduled = false
        val params = AdEventParams.buildParams(ad, "", manager.placementId, clientAdId)
        TrackingApi.trackEvent(AnalyticsEvents.AppLovinAdEvents.nativeAdLoadedFactory(manager.source, params), false)
    }
}
