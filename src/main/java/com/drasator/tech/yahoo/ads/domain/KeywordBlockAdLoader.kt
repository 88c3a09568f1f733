/*
 * A stateless singleton that requests a keyword block for a placement and reports the outcome to
 * the listener passed to each load call. A non-empty response goes to onAdLoaded. An empty ad list
 * or any exception goes to onAdFailedToLoad, with EMPTY_RESPONSE or NETWORK_ERROR respectively.
 */
package com.drasator.tech.yahoo.ads.domain

import android.content.Context
import android.util.Log
import com.drasator.tech.yahoo.ads.AppkitAds
import com.drasator.tech.yahoo.ads.data.KeywordBlockAd
import com.drasator.tech.yahoo.ads.data.remote.RetrofitInstance
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object KeywordBlockAdLoader {
  private const val TAG = "KeywordBlockAdLoader"

  private suspend fun requestKeywordBlock(
        context: Context,
        placementId: String,
        count: Int,
        params: Map<String, String>
    ): KeywordBlockAd {
      val adsService = RetrofitInstance.adsApi
      // Caller params overwrite the shared request parameters on a duplicate key.
      val requestParams = AppkitAds.requestParameters + params
      return adsService.requestKeywordBlockAd(
          uid = AppkitAds.getUid(context),
          v = AppkitAds.getVersion(),
          pid = AppkitAds.productId,
          placementId = placementId,
          count = count,
          params = requestParams
      )
  }

  suspend fun load(
      context: Context,
      placementId: String,
      count: Int = 10,
      listener: KeywordBlockAdListener,
      params: Map<String, String> = emptyMap()
  ) {
      // Callbacks fire on the IO dispatcher, not on the caller's thread.
      withContext(Dispatchers.IO) {
          try {
              val ad = requestKeywordBlock(context, placementId, count, params)
              if (ad.Ads.isEmpty()) {
                  Log.e(TAG, "No ads returned for placementId: $placementId")
                  listener.onAdFailedToLoad(LoadAdError.EMPTY_RESPONSE)
              } else {
                  listener.onAdLoaded(ad)
              }
          } catch (e: Exception) {
              Log.e(TAG, e.message.toString())
              // Every caught exception maps to NETWORK_ERROR here, whereas the interstitial loader
              // reports INTERNAL_ERROR.
              listener.onAdFailedToLoad(LoadAdError.NETWORK_ERROR)
          }

      }
  }
}
