/*
 * Loads one interstitial ad for a placement when this composable first enters composition, on the
 * IO dispatcher through InterstitialAdLoader. The listener's onAdLoaded stores the ad in
 * remembered state, which recomposes the caller's content with that ad. Load success and load
 * failure are both reported to EventHandler with the placement id, while the other callbacks only
 * log.
 */
package com.drasator.tech.yahoo.ads.presentation.interstitial

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.drasator.tech.yahoo.ads.data.InterstitialAd
import com.drasator.tech.yahoo.ads.data.InterstitialKeywordAd
import com.drasator.tech.yahoo.ads.domain.InterstitialAdListener
import com.drasator.tech.yahoo.ads.domain.InterstitialAdLoader
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError
import com.drasator.tech.yahoo.ads.events.EventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun InterstitialComposable(
    placementId: String,
    count: Int = 5,
    params: Map<String, String> = emptyMap(),
    interstitialAdInfo: @Composable (InterstitialAd) -> Unit
) {
    // Stays null until onAdLoaded assigns it, so nothing is rendered before a successful load; if
    // loading fails it stays null.
    var interstitial by remember {
        mutableStateOf<InterstitialAd?>(null)
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The Unit key runs this once per entry into composition, so later changes to placementId,
    // count or params do not start a new load.
    LaunchedEffect(Unit) {
        // The job runs in the composable's remembered scope on IO, so the loader and network work
        // stay off the main thread.
        scope.launch(Dispatchers.IO) {
                val interstitialAdLoader = InterstitialAdLoader(placementId, context)
                val interstitialAdListener = object : InterstitialAdListener {
                    override fun onAdClicked(ad: InterstitialKeywordAd?) {
                        Log.d("InterstitialComposable", "InterstitialComposable :: onAdClicked")

                    }

                    override fun onAdClosed(ad: InterstitialAd?) {
                        Log.d("InterstitialComposable", "InterstitialComposable :: onAdClosed")
                    }

                    override fun onAdFailedToLoad(placementId: String, loadAdError: LoadAdError) {
                        Log.d("InterstitialComposable", "InterstitialComposable :: onAdFailedToLoad")
                        EventHandler.logImpressionEventInternal(
                            "yahoo_sdk_adp_interstitial_failed_to_loaded",
                            null,
                            hashMapOf("placementId" to placementId)
                        )
                    }

                    override fun onAdFailedToShow(placementId: String, loadAdError: LoadAdError) {
                        Log.d("InterstitialComposable", "InterstitialComposable :: onAdFailedToLoad")

                    }

                    override fun onAdImpression(ad: InterstitialKeywordAd?) {
                        Log.d("InterstitialComposable", "InterstitialComposable :: onAdImpression")

                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        Log.d("InterstitialComposable", "Interstitial onAdLoaded ::$placementId :: ${ad.AdUnitId}")
                        // Writing the state here causes recomposition, and the block at the end
                        // then shows the ad.
                        interstitial = ad
                        EventHandler.logImpressionEventInternal(
                            "yahoo_sdk_adp_interstitial_loaded",
                            null,
                            hashMapOf("placementId" to placementId)
                        )
                    }
                }
                // count and params are passed to the loader unchanged; with the defaults this is 5
                // and an empty map.
                interstitialAdLoader.load(count, interstitialAdListener,params)
        }
    }
    // Calls the caller's content only once an ad exists.
    interstitial?.let {
        interstitialAdInfo(it)
    }
}
