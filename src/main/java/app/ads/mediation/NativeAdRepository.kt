/*
 * Publishes the native ads for one slot on adsFlow. It takes them from AppLovin when that SDK is
 * initialized and from the Yahoo repository otherwise. fetchAds picks the source. AppLovin lists
 * arrive through updateNativeAds as AppLovinAdRepository collects its manager's flow, while Yahoo
 * lists are written from an IO coroutine. Yahoo requests are limited to one per second, and the
 * AppLovin placement map entry is created once, before the first refresh.
 */
package app.ads.mediation

import ads.AppLovinNativeManager
import android.content.Context
import app.ads.yahoo.YahooNativeRepository
import com.applovin.sdk.AppLovinSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import tracking.AdPlacements
import tracking.EventSource

class NativeAdRepository(
    private val context: Context,
    private val source: EventSource,
    private val slotId: Int,
    sdkKey: String,
    yahooAdUnit: String,
) {

    val adsFlow = MutableStateFlow(emptyList<Any?>())

    /**
     * -1 marks that nothing has been fetched yet, so the first time check always passes.
     */
    private var lastFetchTimestamp: Long = -1
    private var registered = false

    /** Which placements' ads may be shown now. */
    val visibilityController = AdVisibilityController()

    val appLovinRepository = AppLovinAdRepository(
        source, sdkKey, yahooAdUnit,
        ::fetchYahooNativeAds, ::updateNativeAds
    )

    private fun fetchYahooNativeAds() {
        // For example, a last fetch at 10_000 ms and a call at 10_800 ms gives 800, which is not
        // over 1_000, so the request is skipped.
        if (System.currentTimeMillis() - lastFetchTimestamp > 1_000) {
            Logger2.instance.debug("Will refresh y ads for this request, as it's been more than 1s since last request")
            lastFetchTimestamp = System.currentTimeMillis()

            CoroutineScope(Dispatchers.IO).launch {
                val placementId = AdPlacements.placementIdFor(source, AdPlacements.AdFormat.NATIVE).toString()
                val yahooAds = YahooNativeRepository.getYahooNative(slotId, source.name, placementId)?.ads
                yahooAds?.forEachIndexed { index, nativeAd ->
                    Logger2.instance.debug("Loaded native Ads :: Ad ${index + 1} :: ${nativeAd.impressionUrl}")
                }
                // A null result keeps the current list instead of clearing it.
                if (yahooAds != null) adsFlow.value = yahooAds
            }
        } else {
            Logger2.instance.debug("Will not refresh y ads for this request, as this is another request inside 1s")
        }
    }

    private fun updateNativeAds(applovinAds: List<Any>) {
        Logger2.instance.debug("morgan updateNativeAds")
        // Replaces the whole list, so whichever source writes last wins, AppLovin or Yahoo.
        adsFlow.value = applovinAds
    }

    fun fetchAds() {
        if (AppLovinSdk.getInstance(context).isInitialized) {
            if (!registered) {
                // Makes sure the placement has its own ad map before the first refresh.
                val adsByPlacement = AppLovinNativeManager.adViewsByPlacement
                val placementId = appLovinRepository.placementId
                if (!adsByPlacement.containsKey(placementId)) {
                    adsByPlacement[placementId] = LinkedHashMap()
                }
                // Set once per repository, so later fetches skip the map check and go straight to
                // refresh.
                registered = true
            }
            appLovinRepository.adCache.refresh()
        } else {
            fetchYahooNativeAds()
        }
    }

    /** Tears down the ad views of placementId and drops used or expired ads. */
    fun dispose(placementId: String) {
        appLovinRepository.destroyAdsAction(placementId, true)
    }

}
