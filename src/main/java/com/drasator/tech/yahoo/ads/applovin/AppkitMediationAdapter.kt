/*
 * Connects the AppLovin MAX mediation adapter interface to the AppkitAds SDK for interstitial and
 * native ads. Each load reads a placement and pricing values from MAX's parameter bundles and
 * passes them as extra keywords to an Appkit loader on an IO coroutine. Appkit listener callbacks
 * are then turned into MAX listener calls and internal events. Adapter fields carry state between
 * calls: a load sets the interstitial loader that a later show uses, and sets the native ad,
 * impression URL and listener that MaxAppKitNativeAd reads when MAX prepares its view. onDestroy
 * clears these fields.
 */
package com.drasator.tech.yahoo.ads.applovin

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import coil3.asDrawable
import coil3.imageLoader
import coil3.request.ImageRequest
import com.drasator.tech.yahoo.ads.AppkitAds
import com.drasator.tech.yahoo.ads.data.InterstitialAd
import com.drasator.tech.yahoo.ads.data.InterstitialKeywordAd
import com.drasator.tech.yahoo.ads.data.NativeAd
import com.drasator.tech.yahoo.ads.domain.InterstitialAdListener
import com.drasator.tech.yahoo.ads.domain.InterstitialAdLoader
import com.drasator.tech.yahoo.ads.domain.NativeAdListener
import com.drasator.tech.yahoo.ads.domain.NativeAdLoader
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError
import com.drasator.tech.yahoo.ads.events.EventHandler
import com.drasator.tech.yahoo.ads.presentation.NativeAdView
import com.applovin.impl.sdk.utils.BundleUtils
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.MaxInterstitialAdapter
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MediationAdapterBase
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppkitMediationAdapter(sdk: AppLovinSdk) : MediationAdapterBase(sdk), MaxInterstitialAdapter {

    /**
     * Assigned inside the coroutine started by loadInterstitialAd and used by showInterstitialAd,
     * so a show depends on an earlier load having assigned it; each load replaces the previous
     * loader.
     */
    var interstitialLoader: InterstitialAdLoader? = null
    /**
     * Set from the first ad of the latest native load and read by MaxAppKitNativeAd at prepare
     * time, so a later load replaces the ad an earlier wrapper will bind.
     */
    var nativeAd: NativeAd.Ad? = null
    var nativeAppKitListener: NativeAdListener? = null
    var nativeAdUnitImpression : String? = null

    var nativeAdView: NativeAdView? = null

    private var interstitialAd: InterstitialAd? = null

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; the IO
     * dispatcher lets the suspending image load run off the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var initializationStatus: MaxAdapter.InitializationStatus? = null

    companion object {
        const val TAG: String = "AppkitMediationAdapter"

        /**
         * Integer view tags matched in prepareForInteraction when the container is not a
         * MaxNativeAdView; a view tagged with another integer matches no branch and is skipped.
         */
        private const val TITLE_LABEL_TAG = 1
        private const val MEDIA_VIEW_CONTAINER_TAG = 2
        private const val ICON_VIEW_TAG = 3
        private const val BODY_VIEW_TAG = 4
        private const val CALL_TO_ACTION_VIEW_TAG = 5

        private const val ADVERTISER_VIEW_TAG = 8
    }

    override fun getAdapterVersion(): String {
        return "1.1.0-beta-1"
    }

    override fun getSdkVersion(): String {
        return AppkitAds.getVersion()
    }

    /**
     * Does not start the Appkit SDK; it reports INITIALIZED_SUCCESS only if AppkitAds is already
     * initialized and INITIALIZED_FAILURE otherwise, each with a null message. The app_id server
     * parameter is read only for logging.
     */
    override fun initialize(
        parameters: MaxAdapterInitializationParameters?,
        activity: Activity?,
        listener: MaxAdapter.OnCompletionListener?
    ) {
        val keywordAppId = parameters?.serverParameters?.getString("app_id", null)
        Log.d(TAG, "[YAHOO SDK] Initializing AppkitMediationAdapter with app id: $keywordAppId")
        initializationStatus = MaxAdapter.InitializationStatus.INITIALIZING

        if (AppkitAds.isSdkInitialized) {
            listener?.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null)
            EventHandler.logSystemEventInternal("al_mediation_adapter_initialized")
        } else {
            listener?.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, null)
            EventHandler.logSystemEventInternal("al_mediation_adapter_failed_to_initialize")
        }
    }

    /**
     * Fails at once when the SDK is not initialized or the placement is blank; otherwise it starts
     * an asynchronous load and returns, and every later outcome reaches MAX through the
     * InterstitialAdListener below.
     */
    override fun loadInterstitialAd(
        parameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        listener: MaxInterstitialAdapterListener?
    ) {

        val placement = BundleUtils.getString("placement_id", "", parameters?.customParameters)
        // Logged before the initialization check, so every call is recorded, including calls that
        // fail right after.
        EventHandler.logSystemEventInternal("al_mediation_adapter_load_interstitial_ad_callback", null, mutableMapOf(Pair("placementId",placement.toString())))
        if (!AppkitAds.isSdkInitialized) {
            val error =  MaxAdapterError.NOT_INITIALIZED
            EventHandler.logImpressionEventInternal("al_mediation_adapter_interstitial_failed_to_load", null, mutableMapOf(Pair("error",error.errorMessage), Pair("placementId",placement.toString())))
            listener?.onInterstitialAdLoadFailed(error)
            return
        }

        val bidResponse = parameters?.bidResponse
        val serverParameters = parameters?.serverParameters

        // network_name and adapter_class come from the server parameters; floor_price,
        // ignore_mediation and ctier come from the custom parameters. Here ctier falls back to an
        // empty string, while loadNativeAd falls back to "0".
        val networkName = BundleUtils.getString("network_name", "", parameters?.serverParameters)
        val adapterClass = BundleUtils.getString("adapter_class", "", parameters?.serverParameters)
        val floorPrice = BundleUtils.getString("floor_price", "", parameters?.customParameters)
        val ignoreMediation = BundleUtils.getString("ignore_mediation", "", parameters?.customParameters)
        val ctier = BundleUtils.getString("ctier", "", parameters?.customParameters)

        Log.d(
            TAG,
            "[YAHOO SDK] Interstitial :: Loading interstitial ad for placement id: $placement" +
                    " | bid response: $bidResponse | server parameters: $serverParameters"
        )

        // A blank placement fails with INVALID_CONFIGURATION and logs no failure event, unlike the
        // uninitialized case above.
        if(placement.isBlank()) {
            listener?.onInterstitialAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION)
            return
        }

        coroutineScope.launch {
            // floor_price is forwarded under the key cpmThreshold. For example, custom parameters
            // placement_id "p1" and floor_price "0.5" give cpmThreshold "0.5" and ctier "" next to
            // the two server values.
            val mapExtraKeywords = mutableMapOf(
                "networkName" to networkName,
                "adapterClass" to adapterClass,
                "cpmThreshold" to floorPrice ,
                "ctier" to ctier
            )
            // ignoreMediation is added only when non-blank, so a missing key and a blank value
            // reach the loader the same way.
            if(!ignoreMediation.isBlank()) {
                mapExtraKeywords["ignoreMediation"] = ignoreMediation
            }
            // The activity is cast to Context for the loader, and the loader is kept in the field
            // that showInterstitialAd uses.
            interstitialLoader = InterstitialAdLoader(placement!!, activity as Context)
            interstitialLoader?.load(5, object : InterstitialAdListener{
                // A click maps to onInterstitialAdClicked, a close to onInterstitialAdHidden, an
                // impression to onInterstitialAdDisplayed and a load to onInterstitialAdLoaded.
                // Each also logs an event tagged with placement, floor price and ctier.
                override fun onAdClicked(ad: InterstitialKeywordAd) {
                    Log.d(TAG, "[YAHOO SDK] Interstitial ::onAdClicked")
                    listener?.onInterstitialAdClicked()
                    EventHandler.logImpressionEventInternal("al_mediation_adapter_interstitial_clicked",null, mutableMapOf(Pair("placementId",placement.toString()), Pair("floorPrice",floorPrice), Pair("ctier",ctier)))
                }

                override fun onAdClosed(ad: InterstitialAd) {
                    Log.d(TAG, "[YAHOO SDK] Interstitial ::onAdClosed")
                    listener?.onInterstitialAdHidden()
                    EventHandler.logImpressionEventInternal("al_mediation_adapter_interstitial_closed",null, mutableMapOf(Pair("placementId",placement), Pair("floorPrice",floorPrice), Pair("ctier",ctier)))
                }

                // The event uses the placementId given by the callback, not the local placement.
                // toMaxError runs once for the listener and once more for the event message, and
                // both results hold the same code and message.
                override fun onAdFailedToLoad(
                    placementId: String,
                    loadAdError: LoadAdError
                ) {
                    Log.d(
                        TAG,
                        "[YAHOO SDK] Interstitial :: onAdFailedToLoad - ${loadAdError.name}"
                    )
                    listener?.onInterstitialAdLoadFailed(toMaxError(loadAdError))
                    EventHandler.logImpressionEventInternal("al_mediation_adapter_interstitial_failed_to_load",null, mutableMapOf(Pair("error",toMaxError(loadAdError).errorMessage), Pair("placementId",placementId), Pair("floorPrice",floorPrice), Pair("ctier",ctier)))
                }

                // A display failure reported after showInterstitialAd arrives here, not through
                // that method's own catch block.
                override fun onAdFailedToShow(
                    placementId: String,
                    loadAdError: LoadAdError
                ) {
                    Log.d(
                        TAG,
                        "[YAHOO SDK] Interstitial :: onAdFailedToShow - ${loadAdError.name}"
                    )
                    listener?.onInterstitialAdDisplayFailed(toMaxError(loadAdError))
                    EventHandler.logImpressionEventInternal("al_mediation_adapter_interstitial_failed_to_show",null, mutableMapOf(Pair("error",toMaxError(loadAdError).errorMessage), Pair("placementId",placementId), Pair("floorPrice",floorPrice), Pair("ctier",ctier)))
                }

                // MAX is told the ad was displayed only when Appkit reports an impression, not
                // when show is called.
                override fun onAdImpression(ad: InterstitialKeywordAd) {
                    Log.d(TAG, "[YAHOO SDK] Interstitial ::onAdImpression")
                    listener?.onInterstitialAdDisplayed()
                    EventHandler.logImpressionEventInternal("al_mediation_adapter_interstitial_impression",null, mutableMapOf(Pair("placementId",placement), Pair("floorPrice",floorPrice), Pair("ctier",ctier)))
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d(TAG, "[YAHOO SDK] Interstitial :: onAdLoaded")
                    listener?.onInterstitialAdLoaded()
                    EventHandler.logImpressionEventInternal("al_mediation_adapter_interstitial_loaded",null, mutableMapOf(Pair("placementId",placement), Pair("floorPrice",floorPrice), Pair("ctier",ctier)))
                }
            }, mapExtraKeywords)
        }
    }

    /**
     * Works like loadInterstitialAd, but success means building a MaxNativeAd from the first
     * Appkit ad after its image has been fetched. Clicks and impressions come later, from the
     * views MaxAppKitNativeAd sets up.
     */
    override fun loadNativeAd(
        maxParams: MaxAdapterResponseParameters?,
        activity: Activity?,
        listener: MaxNativeAdAdapterListener?
    ) {


        val placement = BundleUtils.getString("placement_id", "", maxParams?.customParameters)
        EventHandler.logSystemEventInternal("al_mediation_adapter_load_native_ad_callback", null, mutableMapOf(Pair("placementId",placement.toString())))
        if (!AppkitAds.isSdkInitialized) {
            val error =  MaxAdapterError.NOT_INITIALIZED
            EventHandler.logImpressionEventInternal("al_mediation_adapter_native_failed_to_load", null, mutableMapOf(Pair("error",error.errorMessage), Pair("placementId",placement.toString())))
            listener?.onNativeAdLoadFailed(error)
            return
        }

        val bidResponse = maxParams?.bidResponse
        val serverParameters = maxParams?.serverParameters

        val networkName = BundleUtils.getString("network_name", "", maxParams?.serverParameters)
        val adapterClass = BundleUtils.getString("adapter_class", "", maxParams?.serverParameters)
        val floorPrice = BundleUtils.getString("floor_price", "", maxParams?.customParameters)
        val ignoreMediation = BundleUtils.getString("ignore_mediation", "", maxParams?.customParameters)
        val ctier = BundleUtils.getString("ctier", "0", maxParams?.customParameters)

        Log.d(
            TAG,
            "[YAHOO SDK] Native :: Loading native ad for placement id: $placement" +
                    " | bid response: $bidResponse | server parameters: $serverParameters"
        )


        // Built before the load starts and stored in a field, so MaxAppKitNativeAd's click and
        // attach handlers can send events through the same listener that reports to MAX.
        this@AppkitMediationAdapter.nativeAppKitListener = object : NativeAdListener {
            override fun onAdLoaded(loadedAd: NativeAd, view: NativeAdView?) {
                // Runs in a coroutine because the Coil image request below is a suspending call.
                coroutineScope.launch {
                    val ad = loadedAd.ads[0]
                    // Kept for prepareForInteraction, which passes the ad and impression URL to
                    // the NativeAdView.
                    nativeAdUnitImpression = loadedAd.adUnitImpressionURL
                    nativeAd = ad

                    // The keyword check applies only when the server parameters name a template. A
                    // keyword of length zero fails the load with
                    // MISSING_REQUIRED_NATIVE_AD_ASSETS, while a null keyword passes, because null
                    // == 0 is false.
                    val template = BundleUtils.getString("template", "", maxParams?.serverParameters)
                    if(AppLovinSdkUtils.isValidString(template)) {
                        if(ad.keyword?.length == 0) {
                            val error =  MaxAdapterError.MISSING_REQUIRED_NATIVE_AD_ASSETS
                            EventHandler.logImpressionEventInternal("al_mediation_adapter_native_failed_to_load", null, mutableMapOf(Pair("error",error.errorMessage), Pair("placementId",placement.toString()), Pair("floorPrice",floorPrice), Pair("ctier",ctier)))
                            listener?.onNativeAdLoadFailed(error)
                            return@launch
                        }
                    }

                    // The coroutine suspends until Coil finishes. When the result carries no
                    // image, drawable is null and the MAX image is built around null.
                    val coilImageLoadRequestBuilder = ImageRequest.Builder(activity as Context)
                    val request = coilImageLoadRequestBuilder.data(ad.imageUrl).build()
                    val result = (activity as Context).imageLoader.execute(request)

                    val drawable: Drawable? = result.image?.asDrawable(activity.resources)

                    // The same drawable is used for the icon and the main image, and the same
                    // ImageView serves as both media view and icon view.
                    val maxNativeAdImage = MaxNativeAd.MaxNativeAdImage(drawable)
                    val imageView = ImageView(activity)
                    imageView.setImageDrawable(drawable)

                    // The title comes from the email sender, body and call to action from the
                    // email content, and the advertiser is set to an empty string.
                    val maxNativeAd = MaxAppKitNativeAd(
                        MaxNativeAd.Builder()
                        .setAdFormat(MaxAdFormat.NATIVE)
                        .setTitle(ad.emailContent?.from)
                        .setAdvertiser("")
                        .setBody(ad.emailContent?.body)
                        .setCallToAction(ad.emailContent?.CTA)
                        .setMediaView(imageView)
                        .setIcon(maxNativeAdImage)
                        .setMainImage(maxNativeAdImage)
                        .setIconView(imageView)
                    )

                    listener?.onNativeAdLoaded(maxNativeAd, null)
                    EventHandler.logImpressionEventInternal("al_mediation_adapter_native_loaded", null, mutableMapOf(Pair("placementId",placement.toString()), Pair("floorPrice",floorPrice), Pair("ctier",ctier)))
                }
            }

            // Called by the click handlers in prepareForInteraction; it forwards the click to MAX
            // and logs it.
            override fun onAdClicked(ad: NativeAd.Ad) {
                Log.d(TAG, "[YAHOO SDK] Native :: onAdClicked")
                listener?.onNativeAdClicked()
                EventHandler.logImpressionEventInternal("al_mediation_adapter_native_clicked",null, mutableMapOf(Pair("placementId",placement.toString()), Pair("floorPrice",floorPrice), Pair("ctier",ctier)))
            }

            override fun onAdFailedToLoad(
                placementId: String,
                loadAdError: LoadAdError
            ) {
                val maxError = toMaxError(loadAdError)
                Log.d(TAG, "[YAHOO SDK] Native :: onAdFailedToLoad - $maxError")
                listener?.onNativeAdLoadFailed(maxError)
                EventHandler.logImpressionEventInternal("al_mediation_adapter_native_failed_to_load", null, mutableMapOf(Pair("error",maxError.errorMessage), Pair("placementId",placementId), Pair("floorPrice",floorPrice), Pair("ctier",ctier)))
            }

            // Called each time the NativeAdView is attached to a window, so reattaching reports
            // another impression to MAX.
            override fun onAdImpression(ad: NativeAd.Ad) {
                Log.d(TAG, "[YAHOO SDK] Native :: onAdImpression")
                listener?.onNativeAdDisplayed(null)
                EventHandler.logImpressionEventInternal("al_mediation_adapter_native_impression",null, mutableMapOf(Pair("placementId",placement.toString()), Pair("floorPrice",floorPrice), Pair("ctier",ctier)))
            }
        }

        // The load runs asynchronously; the non-null assertion relies on the listener assigned
        // just above.
        coroutineScope.launch {
            val mapExtraKeywords = mutableMapOf(
                "networkName" to networkName,
                "adapterClass" to adapterClass,
                "cpmThreshold" to floorPrice ,
                "ctier" to ctier
            )
            if(!ignoreMediation.isBlank()) {
                mapExtraKeywords["ignoreMediation"] = ignoreMediation
            }
            NativeAdLoader.load(activity as Context, placement, null, nativeAppKitListener!!, mapExtraKeywords)
        }
    }

    /**
     * Maps each known Appkit error to its closest MAX error; any other value stays UNSPECIFIED. A
     * new MaxAdapterError is built from the chosen constant's code and message, so NO_INVENTORY
     * returns a new error carrying NO_FILL's code and message.
     */
    protected fun toMaxError(e: LoadAdError): MaxAdapterError {
        var maxError = MaxAdapterError.UNSPECIFIED
        when (e) {
            LoadAdError.NO_INVENTORY ->
                maxError = MaxAdapterError.NO_FILL
            LoadAdError.NETWORK_ERROR ->
                maxError = MaxAdapterError.NO_CONNECTION
            LoadAdError.INTERNAL_ERROR ->
                maxError = MaxAdapterError.INTERNAL_ERROR
            LoadAdError.BAD_REQUEST ->
                maxError = MaxAdapterError.BAD_REQUEST
            LoadAdError.CLIENT_ID_MISSING, LoadAdError.INVALID_AD_ID ->
                maxError = MaxAdapterError.INVALID_CONFIGURATION
        }
        return MaxAdapterError(maxError.errorCode, maxError.errorMessage)
    }

    /**
     * Drops the references to the ad, views, listener and loaders; after this,
     * prepareForInteraction finds no ad and returns false.
     */
    override fun onDestroy() {
        nativeAd = null
        nativeAdView = null
        nativeAppKitListener = null
        nativeAdUnitImpression = null;
        interstitialAd = null
        interstitialLoader = null
    }

    /**
     * Shows through the loader stored by the last load. Results arrive through the load's
     * listener; only an exception thrown here is reported directly, as a display failure with a
     * fixed code and message.
     */
    override fun showInterstitialAd(
        parameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        listener: MaxInterstitialAdapterListener?
    ) {
        Log.d(TAG, "[YAHOO SDK] Interstitial :: showInterstitialAd")

        try{
            activity?.let { interstitialLoader?.show(it)}
        } catch(ex: Exception) {
            listener?.onInterstitialAdDisplayFailed(MaxAdapterError(-4205, "Ad Display Failed", 0, "Interstitial ad not ready"))
        }
    }

    /**
     * Inner class, so it reads the adapter's native fields when MAX prepares the view, not when
     * the wrapper is built.
     */
    inner class MaxAppKitNativeAd(builder : MaxNativeAd.Builder) : MaxNativeAd(builder) {
        /**
         * With a MaxNativeAdView container, it wraps the template in a new NativeAdView and wires
         * clicks and impressions. Otherwise it only assigns tagged clickable views to the
         * adapter's NativeAdView field.
         */
        override fun prepareForInteraction(clickableViews: List<View>, container: ViewGroup): Boolean {
            val ad = this@AppkitMediationAdapter.nativeAd
            val adUnitImpression = this@AppkitMediationAdapter.nativeAdUnitImpression
            // Returns false when no native ad is stored, which is the case before a load completes
            // or after onDestroy.
            if (ad == null) {
                Log.e(
                    TAG,
                    "[YAHOO SDK] Native :: Failed to register native ad view: native ad is null."
                )
                return false
            }

            if (container is MaxNativeAdView) {
                val viewGroup = container as MaxNativeAdView;

                val maxNativeAdView = viewGroup.mainView
                // Each call creates a new NativeAdView and replaces the field, so click and
                // impression handlers act on the latest view.
                this@AppkitMediationAdapter.nativeAdView = NativeAdView(viewGroup.context)
                // An Android view can have only one parent, so the template's main view is removed
                // from the container before being added to the NativeAdView, which is then added
                // back to the container.
                viewGroup.removeView(maxNativeAdView)
                this@AppkitMediationAdapter.nativeAdView?.addView(maxNativeAdView)
                viewGroup.addView(this@AppkitMediationAdapter.nativeAdView)

                this@AppkitMediationAdapter.nativeAdView?.let {
                    //Fetching XML View and Injecting value for Yahoo Native Ad View
                    it.titleTextView = viewGroup.titleTextView
                    it.imageView = viewGroup.iconImageView
                    it.advertiserTextView = viewGroup.advertiserTextView
                    it.bodyTextView = viewGroup.bodyTextView
                    it.ctaButton = viewGroup.callToActionButton

                    // The ad and impression URL read at the start of this call are bound to the
                    // view.
                    it.nativeAd = ad
                    it.adUnitImpression = adUnitImpression

                    // Both click paths first let the NativeAdView handle the click, then send it
                    // through the stored listener, which calls onNativeAdClicked on MAX.
                    it.ctaButton?.setOnClickListener {
                        this@AppkitMediationAdapter.nativeAdView?.handleAdClick()
                        this@AppkitMediationAdapter.nativeAppKitListener?.onAdClicked(ad)
                    }

                    // rootView is the top of the hierarchy this view now sits in, so this listener
                    // is set on that topmost view.
                    it.rootView.setOnClickListener {
                        this@AppkitMediationAdapter.nativeAdView?.handleAdClick()
                        this@AppkitMediationAdapter.nativeAppKitListener?.onAdClicked(ad)
                    }

                    // Impressions are tied to attachment. Each attach starts handleImpression on a
                    // new IO scope, separate from the adapter's scope, and reports onAdImpression
                    // at once, without waiting for that coroutine.
                    it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) {
                            CoroutineScope(Dispatchers.IO).launch {
                                this@AppkitMediationAdapter.nativeAdView?.handleImpression()
                            }
                            this@AppkitMediationAdapter.nativeAppKitListener?.onAdImpression(ad)
                        }
                        override fun onViewDetachedFromWindow(view: View) {
                        }
                    });
                    return true
                }
            } else {
                // Without a MaxNativeAdView, each clickable view's integer tag decides which
                // NativeAdView field receives it.
                Log.d(
                    TAG,
                    "[YAHOO SDK] Native :: container is not so going through clickable views"
                )
                for (view in clickableViews) {
                    Log.d(
                        TAG,
                        "[YAHOO SDK] Native :: clickable view :$view"
                    )
                    // Views without a tag are skipped.
                    val tag = view.tag ?: continue

                    // The view tag tells which native ad asset the view shows
                    when (tag as Int) {
                        TITLE_LABEL_TAG -> this@AppkitMediationAdapter.nativeAdView?.titleTextView =
                            view as TextView

                        ADVERTISER_VIEW_TAG -> this@AppkitMediationAdapter.nativeAdView?.advertiserTextView =
                            view as TextView

                        ICON_VIEW_TAG -> this@AppkitMediationAdapter.nativeAdView?.imageView =
                            view as ImageView

                        BODY_VIEW_TAG -> this@AppkitMediationAdapter.nativeAdView?.bodyTextView =
                            view as TextView

                        CALL_TO_ACTION_VIEW_TAG -> this@AppkitMediationAdapter.nativeAdView?.ctaButton =
                            view as Button
                    }
                }
            }


            // This branch returns true whether or not any tagged view matched.
            return true;
        }

        /**
         * Passes an empty list, so only the MaxNativeAdView branch has any effect; for any other
         * container, the loop runs zero times.
         */
        override fun prepareViewForInteraction(maxNativeAdView: MaxNativeAdView) {
            this.prepareForInteraction(emptyList<View>().toList(), maxNativeAdView)
        }
    }

}
