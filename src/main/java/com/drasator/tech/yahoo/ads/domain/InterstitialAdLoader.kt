/*
 * Fetches an interstitial for one placement through the ads API and shows it in
 * InterstitialAdActivity. load must run before show, because load stores both the response and the
 * listener that show reads. While the ad is shown, the loader registers itself as
 * InterstitialActionsHandler.interstitialActions. Click, impression and close events from the
 * activity then come back through the trigger methods and on to the listener.
 */
package com.drasator.tech.yahoo.ads.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.drasator.tech.yahoo.ads.AppkitAds
import com.drasator.tech.yahoo.ads.data.InterstitialAd
import com.drasator.tech.yahoo.ads.data.InterstitialKeywordAd
import com.drasator.tech.yahoo.ads.data.remote.RetrofitInstance
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError
import com.drasator.tech.yahoo.ads.presentation.InterstitialActions
import com.drasator.tech.yahoo.ads.presentation.InterstitialActionsHandler
import com.drasator.tech.yahoo.ads.presentation.InterstitialAdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterstitialAdLoader(
  val placementId: String,
  val context: Context
) : InterstitialActions {

  private var ad: InterstitialAd? = null
  private var listener: InterstitialAdListener? = null

  companion object {
    const val TAG = "InterstitialAdLoader"
  }

  private suspend fun requestInterstitial(
        context: Context,
        placementId: String,
        count: Int,
        params: Map<String, String>
  ): InterstitialAd {
    val adsService = RetrofitInstance.adsApi
      // Caller params come after the shared AppkitAds.requestParameters, so the caller's value
      // wins on a duplicate key.
      val requestParams = AppkitAds.requestParameters + params

    return adsService.requestInterstitialAd(
          uid = AppkitAds.getUid(context),
        v = AppkitAds.getVersion(),
        pid = AppkitAds.productId,
        placementId = placementId,
        count = count,
        params = requestParams
    )
  }

  suspend fun load(
    count: Int = 5,
    listener: InterstitialAdListener,
    params: Map<String, String> = emptyMap()
  ){
      this.listener = listener
      // The request and every listener callback run on the IO dispatcher, not on the caller's
      // thread.
      withContext(Dispatchers.IO) {
          try {
              val responseAd = requestInterstitial(context, placementId, count, params)
              // The response is kept even when it holds no ads, and show then reports
              // NO_INVENTORY.
              ad = responseAd
              if (responseAd.Ads.isNotEmpty()) {
                  listener.onAdLoaded(responseAd)
              } else {
                  listener.onAdFailedToLoad(placementId,LoadAdError.EMPTY_RESPONSE)
              }
          } catch (e: Exception) {
              Log.e(TAG, e.message.toString())
              listener.onAdFailedToLoad(placementId,LoadAdError.INTERNAL_ERROR)
          }
      }
  }

  fun show(activity: Activity) {
      // Before any load, ad and listener are both null, so this returns without any callback.
      if (ad == null || ad?.Ads.isNullOrEmpty()) {
          listener?.onAdFailedToShow(placementId,LoadAdError.NO_INVENTORY)
          return
      }
    Log.d(TAG, "Interstitial :: showing ad")
      InterstitialActionsHandler.interstitialActions = this
      val intent = Intent(activity, InterstitialAdActivity::class.java)
      intent.putExtra("interstitialAd", ad)
      activity.startActivity(intent)
  }

    override fun triggerClick(ad: InterstitialKeywordAd) {
        listener?.onAdClicked(ad)
    }

    override fun triggerClosed(ad: InterstitialAd) {
        listener?.onAdClosed(ad)
        // Clearing the handler after notifying drops the static reference to this loader once the
        // activity has closed.
        InterstitialActionsHandler.interstitialActions = null
    }

    override fun triggerImpression(ad: InterstitialKeywordAd) {
        listener?.onAdImpression(ad)
    }
}
