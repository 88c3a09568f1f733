package com.drasator.tech.yahoo.ads.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.drasator.tech.yahoo.ads.data.NativeAd
import com.drasator.tech.yahoo.ads.data.remote.RetrofitInstance
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Inflates the layout resource given as inActivity into this view; when it is null the view starts
 * with no children.
 */
class NativeAdView @JvmOverloads constructor(
    context: Context,
    inActivity:Int? = null,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var nativeAd: NativeAd.Ad? = null
    var adUnitImpression: String? = null
    var titleTextView: TextView? = null
    var bodyTextView: TextView? = null
    var advertiserTextView: TextView? = null
    var ctaButton: Button? = null
    var imageView: android.widget.ImageView? = null
    init {
        inActivity?.let {
            inflate(context, inActivity, this)
        }
    }


    /**
     * This method handles a click on the ad.
     * It starts a new activity with the ad's click URL.
     */
    fun handleAdClick() {
        Log.d(TAG, "handleAdClick :: clickUrl - ${nativeAd?.ClickUrl}")
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // Needed because context may not be an Activity, and starting an activity from a
                // non-Activity context without this flag throws.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse(nativeAd?.ClickUrl)
            }
            // If no app can open the URL, or it is null, the exception is caught and logged, so a
            // bad click URL never crashes the host.
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.d(TAG, "Cannot start activity with update url ${nativeAd?.ClickUrl}")
            e.printStackTrace()
        }
    }

    /**
     * This method handles the impression of the ad.
     * It sends a POST request with the impression data to the impression URL, or a GET request
     * when there is no data, and then pings the ad unit impression URL if one is set.
     */
    suspend fun handleImpression() {
        Log.d(TAG, "handleImpression :: impressionUrl - ${nativeAd?.ImpressionUrl}")
        val postImpressionTrackingUrl = nativeAd?.PostImpressionTrackingMeta?.ImpressionURL.orEmpty()
        val getImpressionTrackingUrl = nativeAd?.ImpressionUrl.orEmpty()
        val json = nativeAd?.PostImpressionTrackingMeta?.Body?.let { Gson().toJson(it) }.orEmpty()

        // Check if impressionURL is not blank
        if (postImpressionTrackingUrl.isBlank()) {
            return
        }

        // Check if adUnitImpression is not blank if it's not null
        adUnitImpression?.takeIf { it.isBlank() }?.let {
           return
        }

        try {
            if(json.isNotBlank()){
                val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                RetrofitInstance.adsApi.requestPOSTImpression(postImpressionTrackingUrl, requestBody)
            }else{
                RetrofitInstance.adsApi.requestGETImpression(getImpressionTrackingUrl)
            }
            // Reached only when the first request did not throw, since any exception jumps to the
            // catch and is only logged.
            adUnitImpression?.let {
                // track the ad unit impression
                RetrofitInstance.adsApi.requestGETImpression(it)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        }
    }
        companion object{
            const val TAG = "NativeAdView"
        }
}
