/*
 * Loads, renders and disposes AppLovin native ads for one placement. fetchNativeAds starts loads
 * on the loader until the list reaches its target size, and NativeAdListener2 appends each loaded
 * ad to adsFlow and clears fetchInFlight. createAdView binds a loaded ad to a layout and registers
 * its revenue listener, and destroyAds drops expired or long-impressed ads and, if asked, detaches
 * cached views. Per-ad maps are keyed by the ad's toString, so entries written at load, render and
 * destroy time match only while that string is the same for one ad. The view cache lives in the
 * companion, so every manager shares it.
 */
package ads

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.ads.mediation.ApplovinAdWithId
import app.ads.mediation.DefaultUnitAction
import com.applovin.impl.mediation.nativeAds.MaxNativeAdImpl
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.pelnevan.sms.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import java.util.UUID
import java.util.regex.Pattern

class AppLovinNativeManager(adUnitId: String, val source: String, val placementId: String) {
    /**
     * Its listener is installed at construction, so every load started by fetchNativeAds reports
     * back into this manager.
     */
    private val loader = MaxNativeAdLoader(adUnitId).apply {
        setNativeAdListener(NativeAdListener2(this@AppLovinNativeManager))
    }
    /**
     * Holds the loaded ads in load order; the shown code assigns a new list instead of mutating
     * the old one, so collectors of nativeAds see each change.
     */
    val adsFlow = MutableStateFlow<List<ApplovinAdWithId>>(emptyList())
    val nativeAds: StateFlow<List<ApplovinAdWithId>> = adsFlow
    /**
     * Maps an ad's toString to the clientAdId given at load; click and revenue events read it.
     */
    val adIdsByKey = mutableMapOf<String, String>()
    /**
     * Maps an ad's toString to the listener made for its view; destroyAds removes the entry when
     * it disposes the ad.
     */
    private val revenueListenersByKey = mutableMapOf<String, MaxAdRevenueListener>()
    /**
     * One listener set on the loader that routes each revenue callback to the per-ad listener; ads
     * with no entry are ignored.
     */
    private val dispatchRevenueListener = MaxAdRevenueListener { revenueAd ->
        revenueListenersByKey[revenueAd.toString()]?.onAdRevenuePaid(revenueAd)
    }
    /**
     * True from the start of a load until NativeAdListener2 reports a load or a failure;
     * fetchNativeAds starts nothing while it is set.
     */
    var fetchInFlight = false
    /**
     * Set after a failed load so that only the first failure in a row triggers another fetch; a
     * successful load clears it.
     */
    var retryScheduled = false

    internal var callback: DefaultUnitAction? = null

    /**
     * Prunes stale ads without touching cached views, then tops the list back up.
     */
    fun refresh() {
        Logger2.writer.log("Devon AppLovin: Refreshing native ads for placement $placementId")
        destroyAds(placementId, false)
        fetchNativeAds(this)
    }

    fun createAdView(
        context: Context,
        adWithId: ApplovinAdWithId,
        eventSource: String,
        viewLayout: Int,
        clientAdId: String,
    ): MaxNativeAdView {
        val ad = adWithId.ad
        val revenueListener =
            AdRevenueListener(clientAdId, adWithId, this, ad, eventSource)
        // Keyed so the dispatch listener can find this view's clientAdId and eventSource; a second
        // view for the same ad replaces the earlier entry.
        revenueListenersByKey[ad.toString()] = revenueListener

        // The shared loader has one revenue listener, which passes each ad's revenue to the
        // listener registered for that ad with its view's clientAdId and eventSource.
        loader.setRevenueListener(dispatchRevenueListener)

        // The INBOX layout binds no media container or advertiser label and uses its own icon view
        // id.
        val binder = if (eventSource == "INBOX") {
            MaxNativeAdViewBinder.Builder(viewLayout)
                .setTitleTextViewId(R.id.title_label)
                .setBodyTextViewId(R.id.body_label)
                .setCallToActionButtonId(R.id.cta_button)
                .setOptionsContentViewGroupId(R.id.options_layout)
                .setIconImageViewId(R.id.inbox_app_icon)
                .build()
        } else {
            MaxNativeAdViewBinder.Builder(viewLayout)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setTitleTextViewId(R.id.title_label)
                .setBodyTextViewId(R.id.body_label)
                .setCallToActionButtonId(R.id.cta_button)
                .setOptionsContentViewGroupId(R.id.options_layout)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.ad_app_icon)
                .build()
        }

        val maxNativeAdView = MaxNativeAdView(binder, context)
        val text = ad.nativeAd?.body?.trim()
        val advertiser = ad.nativeAd?.advertiser

        // Show the advertiser in the body label when the ad has no body text
        if (text.isNullOrBlank() && advertiser != null) {
            val bodyLabel = maxNativeAdView.findViewById<TextView>(R.id.body_label)
            // Throws if the layout has no body_label view.
            bodyLabel!!.text = advertiser
        }

        loader.render(maxNativeAdView, ad)

        return maxNativeAdView
    }

    /**
     * The flag only controls whether cached views for placementId are detached; the pruning below
     * always runs on this manager's own list, whatever placementId is passed.
     */
    fun destroyAds(placementId: String, logDestroyingNativeAds: Boolean) {
        if (logDestroyingNativeAds) {
            Logger2.writer.log("Devon AppLovin: Destroying ad views for placement $placementId")
            val placementAdCache = adViewsByPlacement
            fun destroyViews() {
                val cached = placementAdCache[placementId]
                Logger2.writer.log("Destroying ad views length ${cached?.size}")
                val placementViews = placementAdCache[placementId]
                if (placementViews != null) {
                    // Each cached entry pairs a holder with its ad view; the view is removed from
                    // the holder and from any other parent before the holder is emptied.
                    for ((_, views) in placementViews.entries) {
                        val (holder, adView) = views
                        holder.removeView(adView)
                        val parent = adView.parent
                        if (parent != null) (parent as? ViewGroup)?.removeView(adView)
                        views.first.removeAllViews()
                    }
                }
                placementAdCache[placementId]?.clear()
            }

            // A failure while detaching is logged and swallowed so that pruning still runs.
            try {
                destroyViews()
            } catch (e: Exception) {
                Logger2.writer.log("Error while destroying ad views / views were already destroyed")
                e.printStackTrace()
            }
        }

        // Keep ads that are not expired and were not impressed more than 2 s ago; destroy the rest
        val currentAds = adsFlow.value.toList()
        val keptAds = ArrayList<ApplovinAdWithId>()
        for (adWithId in currentAds) {
            val ad = adWithId.ad
            // Example: impressed at t=10000 and checked at t=12500 gives 2500 > 2000, so the ad is
            // destroyed; checked at t=11500 it is kept unless expired. An ad whose nativeAd is
            // null is kept unless it was impressed long ago.
            val impressedLongAgo =
                adWithId.isImpressed && System.currentTimeMillis() - adWithId.impressedTimestamp > 2000L
            if (!impressedLongAgo) {
                val nativeAd = ad.nativeAd
                if (nativeAd == null || !nativeAd.isExpired) {
                    keptAds.add(adWithId)
                    continue
                }
            }
            Logger2.writer.log("devon destroying ad ${adWithId.adId}")
            (ad.nativeAd as MaxNativeAdImpl?)?.setAdViewTracker(null)
            ad.nativeAd?.setExpired()
            // Dropping its listener makes the dispatcher ignore later revenue callbacks for this
            // ad.
            revenueListenersByKey.remove(ad.toString())
            loader.destroy(ad)
        }
        // Ads not kept are no longer reachable through adsFlow or nativeAds.
        adsFlow.value = keptAds
    }

    companion object {
        /**
         * Maps a placement id to its cached holder and view pairs; destroyAds detaches and empties
         * the entry for a placement.
         */
        val adViewsByPlacement = mutableMapOf<String, MutableMap<String, Pair<ViewGroup, MaxNativeAdView>>>()

        /**
         * A random UUID with its hyphens stripped, 32 hex characters; used as clientAdId and in
         * request custom data.
         */
        fun randomId(): String {
            val randomUUID1 = UUID.randomUUID()
            val uUIDWithoutHyphens =
                Pattern.compile("-").matcher(randomUUID1.toString()).replaceAll("")
            return uUIDWithoutHyphens
        }

        fun fetchNativeAds(manager: AppLovinNativeManager) {
            // Runs on the IO dispatcher in a fresh scope for each call, so it returns before any
            // load starts.
            CoroutineScope(Dispatchers.IO).launch {
                val adsFlow = manager.adsFlow
                val adsListSize = adsFlow.value.size
                val placementId = manager.placementId
                val isArticleOrNotification =
                    placementId == "10660"
                // Placement "10660" targets 5 ads, every other placement 2.
                val fetchAmount = if (isArticleOrNotification) 5 else 2
                val shouldFetch = if (isArticleOrNotification) {
                    adsListSize < fetchAmount
                } else {
                    adsListSize < fetchAmount
                }

                if (shouldFetch) {
                    if (!manager.fetchInFlight) {
                        val adsCount = if (placementId == "10660") 5 else 2
                        // Example: a target of 5 with 2 ads held gives 3 loads in this loop; with
                        // 5 or more held, the else branch runs instead.
                        val missingNativeAdsCount = adsCount - adsFlow.value.size

                        for (idx in 0 until missingNativeAdsCount) {
                            Logger2.writer.log("Devon AppLovin: Fetching native ads for placement $placementId")

                            // Each load gets fresh custom data built around a new random id.
                            val customData = RequestQueryBuilder.buildRequestQuery(
                                randomId()
                            )
                            manager.loader.setCustomData(customData)
                            manager.fetchInFlight = true
                            manager.loader.loadAd()
                        }
                    }
                } else {
                    // When the list is already full, a copy of it is assigned back to adsFlow.
                    adsFlow.value = adsFlow.value.toList()
                }
            }
        }
    }
}
