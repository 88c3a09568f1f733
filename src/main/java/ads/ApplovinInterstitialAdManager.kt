/*
 * Loads and shows AppLovin MAX interstitial ads, caching one ad object per ad unit id in a
 * singleton that also serves as the listener for every ad it loads. initialize records the
 * placement and source, starts the SDK if needed and then calls loadAd. loadAd applies the load
 * cap and starts a load with a new requestId. The SDK callbacks update loadStatusFlow, the cap
 * counters and the load timestamp, and send tracking events tagged with the shared requestId,
 * placementId and sourceFrom. showAd reports a slot opportunity and then shows the ad on the main
 * thread if it is ready and under the show cap.
 */
package ads

import app.bridge.AdRevenueListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.pelnevan.sms.R
import app.ads.ResourceLoader
import logging.Logger
import settings.UpdateHotseatContinuation
import tracking.AnalyticsEvents
import tracking.Tracking
import tracking.TrackingCallback
import util.getOrString
import ads.AdEventParams.buildParams
import ads.RequestQueryBuilder.buildRequestQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.Activity
import java.util.UUID

/**
 * Every ad's listener is this object, so callbacks from any ad unit read and write the same
 * requestId, sourceFrom, counters and dismiss callback.
 */
object ApplovinInterstitialAdManager : MaxAdListener {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Entries are created once by getOrPut in loadAd and keep the Activity passed on that first
     * call.
     */
    val adsByUnitId = HashMap<String, MaxInterstitialAd>()
    /**
     * Set by showAd and run by onAdDisplayed or onAdDisplayFailed, not by onAdHidden.
     */
    private var onDismissCallback: (() -> Unit)? = null
    @JvmField var placementId = ""
    /**
     * Replaced on every load that reaches the coroutine, so events from an earlier load that fire
     * later carry the newer id.
     */
    @JvmField var requestId = ""
    @JvmField var sourceFrom = "unknown"
    /**
     * True from onAdDisplayed until onAdHidden.
     */
    private val _isShowingAd = MutableStateFlow(false)
    val isShowingAdFlow: StateFlow<Boolean> = _isShowingAd

    // Load status: 2 initial, 0 loading, 1 loaded, negative values are failures
    val _loadStatus = MutableStateFlow(2)
    val loadStatusFlow: StateFlow<Int> = _loadStatus
    /**
     * Set in onAdLoaded and used to compute adAgeMillis: an ad loaded at 10000 and shown at 15000
     * reports "5000".
     */
    @JvmField var loadedAtMillis = 0L
    /**
     * The window starts at 0, so the first cap check always opens a new window.
     */
    private var showWindowStartMillis = 0L
    private var loadWindowStartMillis = 0L
    private var showCount = 0
    private var loadCount = 0
    var loadJob: Job? = null


    /**
     * If the SDK is already initialized, the ad loads at once; otherwise the load waits for the
     * initialization callback, which uses the SDK key from resources and the MAX mediation
     * provider.
     */
    fun initialize(activity: Activity, adUnitID: String, source: TrackingCallback, placementId: String) {
        this.placementId = placementId
        sourceFrom = getOrString(source)
        Logger.info("Tobin Applovin Interstitial Ad Manager Initialized sourceFrom=${sourceFrom} and placementId=${placementId}")
        if (AppLovinSdk.getInstance(activity).isInitialized) {
            loadAd(activity, adUnitID)
            return
        }
        val configuration =
            AppLovinSdkInitializationConfiguration.builder(activity.getString(R.string.applovin_sdk_key), activity)
                .setMediationProvider(AppLovinMediationProvider.MAX).build()
        AppLovinSdk.getInstance(activity).initialize(configuration) {
            loadAd(activity, adUnitID)
        }
    }


    /**
     * The cap uses a fixed window and applies only when the flag is on and sourceFrom is "CHAT";
     * otherwise it returns true. Once more than interstitialFcap ms have passed since the window
     * started, the count resets. For example, with a cap count of 2 and 2 impressions in the
     * current window, the check fails until the window expires. showCount grows only in
     * onAdDisplayed.
     */
    fun canShowAd(): Boolean {
        Logger.debug("Tobin Applovin Interstitial AdChecking FCAP for Applovin Interstitial Ad sourceFrom=${sourceFrom}")
        if (!ResourceLoader.interstitialImpressionFcapEnabled || sourceFrom != "CHAT") return true
        val now = System.currentTimeMillis()
        if (now - showWindowStartMillis > ResourceLoader.interstitialFcap) {
            showCount = 0
            showWindowStartMillis = now
        }
        val pass = showCount < ResourceLoader.interstitialFcapCount
        if (!pass) {
            Logger.debug("Tobin Applovin Interstitial Ad: DOES NOT PASS FREQUENCY CAP")
        } else {
            Logger.debug("Tobin Applovin Interstitial Ad: PASSED FREQUENCY CAP -  Ad Display Count: $showCount, FCAPCOUNT: ${ResourceLoader.interstitialFcapCount}")
        }
        return pass
    }


    /**
     * Same fixed window as canShowAd, but for loads. loadCount grows only in onAdLoaded, so failed
     * loads do not use up the cap.
     */
    fun canLoadAd(): Boolean {
        Logger.debug("Tobin Applovin Interstitial AdChecking FCAP for Applovin Interstitial Ad sourceFrom=${sourceFrom}")
        if (!ResourceLoader.interstitialLoadingFcapEnabled || sourceFrom != "CHAT") return true
        val now = System.currentTimeMillis()
        if (now - loadWindowStartMillis > ResourceLoader.interstitialLoadingFcap) {
            loadCount = 0
            loadWindowStartMillis = now
        }
        val pass = loadCount < ResourceLoader.interstitialLoadingFcapCount
        if (!pass) {
            Logger.debug("Tobin Applovin Interstitial Ad: DOES NOT PASS Load FREQUENCY CAP")
        } else {
            Logger.debug("Tobin Applovin Interstitial Ad: PASSED Load FREQUENCY CAP -  adLoadCount Count: $loadCount, FCAPCOUNT: ${ResourceLoader.interstitialLoadingFcapCount}")
        }
        return pass
    }

    /**
     * The load cap is checked before the ad object is created, so a capped call leaves the status
     * unchanged and creates nothing.
     */
    fun loadAd(activity: Activity, adUnitId: String) {
        if (!canLoadAd()) {
            return
        }
        adsByUnitId.getOrPut(adUnitId) {
            MaxInterstitialAd(adUnitId, activity)
        }
        Logger.debug("Tobin Applovin Interstitial Ad loadAd called")
        // The ad object is already cached at this point, so it exists even when interstitials are
        // disabled and the status becomes -2.
        if (!ResourceLoader.interstitialEnabled) {
            _loadStatus.value = -2
            return
        }
        if (adsByUnitId[adUnitId]?.isReady == true || _loadStatus.value == 0) {
            // A load already in flight is not restarted; an ad that is already ready only has its
            // status set to 1.
            if (_loadStatus.value == 0) {
                Logger.debug("Tobin Applovin Interstitial Ad loadAd cancelled: loading in progress")
                return
            }
            if (adsByUnitId[adUnitId]?.isReady == true) {
                Logger.debug("Tobin Applovin Interstitial Ad cancelled: ad is already ready")
                _loadStatus.value = 1
                return
            }
            Logger.debug("Tobin Applovin Interstitial Ad loadAd cancelled: something error")
            _loadStatus.value = -3
            return
        }
        // Only the latest load job is kept; any earlier one is cancelled before the new one is
        // launched.
        loadJob?.cancel()
        loadJob = scope.launch {
            // The id is a UUID with its dashes removed, which gives 32 hex characters.
            requestId = UUID.randomUUID().toString().replace("-", "")
            Logger.debug("Tobin Applovin Interstitial Ad loadAd requestId: $requestId")
            // The status becomes 0 only once this coroutine runs; it then changes to 1 or -1 in
            // onAdLoaded or onAdLoadFailed.
            _loadStatus.value = 0
            adsByUnitId[adUnitId]?.setListener(ApplovinInterstitialAdManager)
            adsByUnitId[adUnitId]?.setRevenueListener(AdRevenueListener(2))
            adsByUnitId[adUnitId]?.loadAd()
        }
    }

    /**
     * The opportunity event is tracked on every call, even when nothing is shown. If the ad is not
     * ready or the show cap is reached, onNotShown runs at once and onDismiss is stored but not
     * run by this call.
     */
    fun showAd(
        onDismiss: (() -> Unit)?,
        onNotShown: (() -> Unit)?,
        adUnitId: String,
        activity: Activity
    ) {

        val age = System.currentTimeMillis() - loadedAtMillis
        val ageStr = age.toString()
        val params = hashMapOf<String, Any?>(
            "placement" to sourceFrom,
            "" to adUnitId,
            "adAgeMillis" to ageStr,
            "" to "$sourceFrom${"_"}${UpdateHotseatContinuation.placementSuffix}"
        )
        // Any sourceFrom other than "CHAT" is reported as back_from_article.
        val screen = if (sourceFrom == "CHAT") {
            "back_from_chat"
        } else {
            "back_from_article"
        }
        Tracking.trackEvent(
            AnalyticsEvents.AppLovinAdEvents.interstitialAdSlotOpportunityFactory(
                screen,
                params
            ),
            false
        )

        onDismissCallback = onDismiss
        // isReady is checked first, so the cap window is reset or evaluated only when an ad is
        // ready.
        val showable = adsByUnitId[adUnitId]?.isReady == true && canShowAd()
        if (!showable) {
            onNotShown?.invoke()
            return
        }
        scope.launch {
            withContext(Dispatchers.Main) {
                // The ad is shown on the main thread, with sourceFrom as its placement and a query
                // built from the current requestId.
                adsByUnitId[adUnitId]?.showAd(sourceFrom, buildRequestQuery(requestId), activity)
            }
        }
    }


    override fun onAdClicked(ad: MaxAd) {
        Logger.info("Tobin Applovin Interstitial Ad Clicked")
        val params = buildParams(
            ad = ad, requestId = requestId, placementId = placementId, adId = null
        ).also {
            it["placement"] = sourceFrom
        }
        Tracking.trackEvent(
            AnalyticsEvents.AppLovinAdEvents.interstitialAdClickedFactory(
                sourceFrom, params
            ),
            false
        )
    }

    /**
     * Runs the stored dismiss callback so the caller can go on after a failed display; the
     * isShowingAd flag is left unchanged.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Logger.error("Tobin Applovin Interstitial Ad Display Failed: ${error.message}")
        buildParams(
            ad = ad, requestId = requestId, placementId = placementId, adId = null
        )
        Tracking.trackEvent(
            AnalyticsEvents.AppLovinAdEvents.interstitialAdDisplayFailFactory(
                sourceFrom, hashMapOf(
                    "requestId" to requestId,
                    "" to ad.adUnitId,
                    "placementId" to placementId,
                    "adErrorCode" to error.code.toString(),
                    "adErrorMessage" to error.message.toString(),
                    "adMediatedNetworkErrorCode" to error.mediatedNetworkErrorCode.toString(),
                    "adMediatedNetworkErrorMessage" to error.mediatedNetworkErrorMessage.toString(),
                    "adRequestLatencyMillis" to error.requestLatencyMillis.toString(),
                    "adWaterFallInfo" to error.waterfall.toString(),
                    "placement" to sourceFrom
                )
            ),
            false
        )
        onDismissCallback?.invoke()
    }


    /**
     * Counts the impression toward the show cap. The dismiss callback runs here, when the ad is
     * displayed, not when it is hidden.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        _isShowingAd.value = true
        showCount++
        val age = System.currentTimeMillis() - loadedAtMillis
        val ageStr = age.toString()
        Logger.debug("Tobin Applovin Interstitial Ad Displayed")
        val params = buildParams(ad = ad, requestId = requestId, placementId = placementId, adId = null).also {
                it["adAgeMillis"] = ageStr
                it[""] = "$sourceFrom${"_"}${UpdateHotseatContinuation.placementSuffix}"
                it["placement"] = sourceFrom
            }
        Tracking.trackEvent(
            AnalyticsEvents.AppLovinAdEvents.interstitialAdDisplayedFactory(
                sourceFrom, params
            ),
            false
        )
        onDismissCallback?.invoke()
    }

    /**
     * Clears the showing flag and tracks the event; no callback runs.
     */
    override fun onAdHidden(ad: MaxAd) {
        _isShowingAd.value = false
        Logger.debug("Tobin Applovin Interstitial Ad Hidden")
        val params = buildParams(ad = ad, requestId = requestId, placementId = placementId, adId = null).also {
            it["placement"] = sourceFrom
        }
        Tracking.trackEvent(
            AnalyticsEvents.AppLovinAdEvents.interstitialAdHiddenFactory(
                sourceFrom, params
            ),
            false
        )
    }

    /**
     * Sets the status to -1 without changing loadCount, so a later loadAd can retry under the same
     * cap.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        _loadStatus.value = -1
        Logger.error("Tobin Applovin Interstitial Ad Load Failed: ${error.message}")
        Tracking.trackEvent(
            AnalyticsEvents.AppLovinAdEvents.interstitialAdLoadFailedFactory(
                sourceFrom, hashMapOf(
                    "requestId" to requestId,
                    "" to adUnitId,
                    "placementId" to placementId,
                    "adErrorCode" to error.code.toString(),
                    "adErrorMessage" to error.message.toString(),
                    "adMediatedNetworkErrorCode" to error.mediatedNetworkErrorCode.toString(),
                    "adMediatedNetworkErrorMessage" to error.mediatedNetworkErrorMessage.toString(),
                    "adRequestLatencyMillis" to error.requestLatencyMillis.toString(),
                    "adWaterFallInfo" to error.waterfall.toString(),
                    "placement" to sourceFrom
                )
            ),
            false
        )
    }


    /**
     * Marks the ad as loaded, counts the load for the load cap and records the load time used for
     * adAgeMillis.
     */
    override fun onAdLoaded(ad: MaxAd) {
        _loadStatus.value = 1
        loadCount++
        loadedAtMillis = System.currentTimeMillis()
        Logger.debug("Tobin Applovin Interstitial Ad Loaded Successfully")
        val params = buildParams(ad = ad, requestId = requestId, placementId = placementId, adId = null)
        params["placement"] = sourceFrom
        Tracking.trackEvent(
            AnalyticsEvents.AppLovinAdEvents.interstitialAdLoadedFactory(
                sourceFrom, params
            ),
            false
        )
    }
}
