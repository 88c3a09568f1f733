/*
 * Loads AppLovin MAX rewarded ads, keeps a loaded flag for observers, hands the earned reward to a
 * one-shot callback, and reports each ad lifecycle event to tracking. initialize creates the ad
 * for the activity, registers this object as the listener plus a revenue listener, and starts a
 * load; the SDK then drives the override methods. placementSource and requestId are shared state
 * that every event reads when it fires, so callers set them before the ad is shown. Within this
 * object, loadAd is called only from initialize.
 */
package ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import app.main.EventBus
import logging.Logger
import app.bridge.RevenueListener
import tracking.AnalyticsEvents
import tracking.Tracking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Manages AppLovin rewarded video ads: loading, lifecycle tracking, and reward delivery.
 */
object RewardedAdManager : MaxRewardedAdListener {

    /**
     * Replaced on each initialize call; null until the first one.
     */
    var rewardedAd: MaxRewardedAd? = null
    private val scope = CoroutineScope(Dispatchers.Main)
    var adJob: Job? = null
    /**
     * Becomes true only in onAdLoaded and false after a load failure, a display failure or a hide.
     * After a shown ad is closed, it stays false until another load succeeds.
     */
    private val _isLoaded = MutableStateFlow(false)
    val isLoaded: StateFlow<Boolean> = _isLoaded
    /** Whether rewarded ads are offered at all; when off, a show request fails at once. */
    val rewardedAdsEnabled = MutableStateFlow(true)
    /**
     * Both values are read by every callback below at the moment the event fires, not captured
     * when the ad loads.
     */
    var placementSource: String = "unknown"
    var requestId: String = ""

    /** Callback invoked once when the user earns the reward. */
    var rewardCallback: ((Int, String) -> Unit)? = null

    fun initialize(activity: Activity) {
        Logger.info("Initializing Applovin Rewarded Ad")
        rewardedAd = MaxRewardedAd.getInstance("", activity)
        rewardedAd?.setListener(this)
        rewardedAd?.setRevenueListener(RevenueListener())
        // A repeated initialize cancels the previous load job before launching a new one on the
        // main dispatcher.
        adJob?.cancel()
        adJob = scope.launch { rewardedAd?.loadAd() }
    }

    override fun onAdClicked(ad: MaxAd) {
        val params = AdEventParams.buildParams(ad, requestId, "", null)
        Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.rewardedAdClickedFactory(placementSource, params), false)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        _isLoaded.value = false
        Logger.error("Applovin Rewarded Ad Display Failed: ${error.message}")
        AdEventParams.buildParams(ad, requestId, "", null)
        val params = hashMapOf<String, Any?>(
            "requestId" to requestId,
            "" to ad.adUnitId,
            "placementId" to "10759",
            "adErrorCode" to error.code.toString(),
            "adErrorMessage" to error.message.toString(),
            "adMediatedNetworkErrorCode" to error.mediatedNetworkErrorCode.toString(),
            "adMediatedNetworkErrorMessage" to error.mediatedNetworkErrorMessage.toString(),
            "adRequestLatencyMillis" to error.requestLatencyMillis.toString(),
            "adWaterFallInfo" to "${error.waterfall}",
        )
        Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.rewardedAdDisplayFailFactory(placementSource, params), false)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val params = AdEventParams.buildParams(ad, requestId, "", null)
        Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.rewardedAdDisplayedFactory(placementSource, params), false)
    }

    override fun onAdHidden(ad: MaxAd) {
        _isLoaded.value = false
        Logger.info("Applovin Rewarded Ad Hidden")
        val params = AdEventParams.buildParams(ad, requestId, "", null)
        Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.rewardedAdHiddenFactory(placementSource, params), false)
    }

    /**
     * Only the ad unit id is passed here, not a MaxAd, so the event parameters are built by hand
     * from the error fields, each turned into a string.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        _isLoaded.value = false
        Logger.error("Applovin Rewarded Ad Load Failed: ${error.message}")
        val params = hashMapOf<String, Any?>(
            "requestId" to requestId,
            "" to adUnitId,
            "placementId" to "10759",
            "adErrorCode" to error.code.toString(),
            "adErrorMessage" to error.message.toString(),
            "adMediatedNetworkErrorCode" to error.mediatedNetworkErrorCode.toString(),
            "adMediatedNetworkErrorMessage" to error.mediatedNetworkErrorMessage.toString(),
            "adRequestLatencyMillis" to error.requestLatencyMillis.toString(),
            "adWaterFallInfo" to "${error.waterfall}",
        )
        Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.rewardedAdLoadFailedFactory(placementSource, params), false)
    }

    override fun onAdLoaded(ad: MaxAd) {
        _isLoaded.value = true
        Logger.info("Applovin Rewarded Ad Loaded Successfully")
        val params = AdEventParams.buildParams(ad, requestId, "", null)
        Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.rewardedAdLoadedFactory(placementSource, params), false)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // The callback runs before it is cleared, so it fires at most once per assignment. A later
        // reward with no new callback only logs and tracks.
        rewardCallback?.invoke(reward.amount, reward.label)
        rewardCallback = null
        Logger.info("User Rewarded: ${reward.amount} ${reward.label}")
        EventBus.setInboxVisible(false)

        val params = AdEventParams.buildParams(ad, requestId, "", null)
        // buildParams returns a mutable map, which is extended here with the reward and revenue.
        // The same map goes to both the rewarded event and the revenue-paid event.
        params["rewardAmount"] = reward.amount.toString()
        params["rewardLabel"] = reward.label
        params["adRevenuePaid"] = "${ad.revenue}"
        params["is_monetized"] = "true"

        Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.rewardedAdUserRewardedFactory(placementSource, params), false)
        Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.revenuePaidFactory(placementSource, params), false)
    }
}
