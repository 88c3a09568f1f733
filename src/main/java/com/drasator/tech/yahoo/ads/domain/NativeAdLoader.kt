package com.drasator.tech.yahoo.ads.domain

import android.content.Context
import android.util.Log
import android.view.View
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.target.ImageViewTarget
import com.drasator.tech.yahoo.ads.AppkitAds
import com.drasator.tech.yahoo.ads.data.NativeAd
import com.drasator.tech.yahoo.ads.data.remote.RetrofitInstance
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError
import com.drasator.tech.yahoo.ads.presentation.NativeAdView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Easy to use object that loads native ads.
 */
object NativeAdLoader {
    private const val TAG = "NativeAdLoader"
    
    internal suspend fun requestNative(
        context: Context,
        placementId: String,
        params: Map<String, String>
    ): NativeAd {
        // Caller-supplied parameters override the common request parameters
        val paramsMerged = AppkitAds.requestParameters + params
        return RetrofitInstance.adsApi.requestNativeAd(
            AppkitAds.getUid(context),
            AppkitAds.getVersion(),
            AppkitAds.productId,
            placementId,
            paramsMerged
        )
    }

    /**
     * Makes a request to load native ads.
     * @param context   Context used to identify the user for the request.
     * @param placementId The ad unit ID.
     * @param adView    You can tie an AdView to the ad stored in the response
     * and let it auto-check impressions and clicks.
     * @param listener  Listener events delegate.
     * @param params    Additional parameters for ad request. Optional. May be empty.
     */
    suspend fun load(
        context: Context,
        placementId: String,
        adView: NativeAdView? = null,
        listener: NativeAdListener,
        params: Map<String, String> = emptyMap()
    ) = withContext(Dispatchers.IO) {
        // Any exception, including one thrown by the view binding or by a listener callback on the
        // main thread below, is reported as NETWORK_ERROR.
        try {
            val nativeResponse = requestNative(context, placementId, params)
            when {
                // An empty ad list counts as a failure, and this callback runs on Main, like
                // onAdLoaded.
                nativeResponse.Ads.isEmpty() ->
                    withContext(Dispatchers.Main) {
                        listener.onAdFailedToLoad(placementId, LoadAdError.EMPTY_RESPONSE)
                    }
                else -> {
                    // Only the first ad is bound to the view; the full response still reaches
                    // onAdLoaded.
                    val ad = nativeResponse.Ads[0]

                    // View changes must happen on the main thread.
                    withContext(Dispatchers.Main) {
                        if (adView != null) {
                            adView.apply {
                                nativeAd = ad
                                adUnitImpression = nativeResponse.AdUnitImpressionURL
                                titleTextView?.text = ad.Keyword
                                bodyTextView?.text = ad.EmailContent?.Body
                                ctaButton?.text = ad.EmailContent?.CTA

                                // The image request is enqueued and not awaited, so onAdLoaded can
                                // run before the image appears.
                                imageView?.also {
                                    val imageUrl = ad.ImageUrl
                                    val imageLoader = SingletonImageLoader.get(it.context)
                                    val request = ImageRequest.Builder(it.context).apply {
                                        data(imageUrl)
                                        target(ImageViewTarget(it))
                                    }.build()
                                    imageLoader.enqueue(request)
                                }

                                setOnClickListener {
                                    handleAdClick()
                                    listener.onAdClicked(ad)
                                }
                                // The button consumes its own clicks, so without this the view's
                                // listener would not fire when the button is pressed.
                                ctaButton?.setOnClickListener {
                                    handleAdClick()
                                    listener.onAdClicked(ad)
                                }

                                // This fires on the first attach to a window only, so a reattach
                                // reports no second impression. A view already attached gets no
                                // call until it is attached again; a later load's ad replaces this one.
                                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                    override fun onViewAttachedToWindow(view: View) {
                                        view.removeOnAttachStateChangeListener(this)
                                        if (nativeAd !== ad) return
                                        // The scope is not tied to the caller, so cancelling load
                                        // does not stop this. onAdImpression is called without
                                        // waiting for it.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            handleImpression()
                                        }
                                        listener.onAdImpression(ad)
                                    }
                                    override fun onViewDetachedFromWindow(view: View) {}
                                })
                            }
                            listener.onAdLoaded(nativeResponse, adView)
                        } else {
                            listener.onAdLoaded(nativeResponse)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // When e.message is null, this logs the text "null".
            Log.e(TAG, e.message.toString())
            withContext(Dispatchers.Main) {
                listener.onAdFailedToLoad(placementId, LoadAdError.NETWORK_ERROR)
            }
        }
    }
}
