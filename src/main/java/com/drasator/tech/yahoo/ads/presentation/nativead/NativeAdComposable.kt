/*
 * Loads a native ad for one placement and shows it through the caller's nativeAdInfo slot once it
 * arrives. When placementId changes, NativeAdLoader.load runs on the IO dispatcher with a listener
 * that writes the result into remembered state, which triggers recomposition. Load success and
 * failure are both reported through EventHandler.
 */
package com.drasator.tech.yahoo.ads.presentation.nativead

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.drasator.tech.yahoo.ads.data.NativeAd
import com.drasator.tech.yahoo.ads.domain.NativeAdListener
import com.drasator.tech.yahoo.ads.domain.NativeAdLoader
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError
import com.drasator.tech.yahoo.ads.events.EventHandler
import com.drasator.tech.yahoo.ads.presentation.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun NativeAdComposable(
    placementId: String,
    map: Map<String, String> = emptyMap(),
    nativeAdInfo: @Composable (NativeAd) -> Unit
) {
    val context: Context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Holds the last accepted ad and is not keyed on placementId, so an earlier ad stays visible
    // while a new placement loads.
    var nativeAd by remember { mutableStateOf<NativeAd?>(null) }
    // Always reads the latest placementId, even inside a listener created by an older effect run.
    val currentPlacementId by rememberUpdatedState(placementId)
    // Keyed only on placementId, so a change to map alone does not reload. The load is launched in
    // the effect's scope, which is cancelled when placementId changes or this composable leaves composition.
    LaunchedEffect(placementId) {
        launch(Dispatchers.IO) {
            NativeAdLoader.load(
                context = context,
                placementId = placementId,
                adView = null,
                listener = object : NativeAdListener{
                    override fun onAdClicked(ad: NativeAd.Ad?) {
                        Log.d("NativeAdComposable", "Native :: onAdClicked ${ad?.Keyword}")
                    }

                    override fun onAdFailedToLoad(placementId: String, loadAdError: LoadAdError) {
                        Log.d("NativeAdComposable", "Native :: onAdFailedToLoad")
                        // A failure leaves nativeAd untouched, so any previously shown ad remains.
                        EventHandler.logImpressionEventInternal(
                            eventName = "yahoo_sdk_adp_native_failed_to_loaded",
                            params = hashMapOf(
                                "placementId" to placementId
                            )
                        )
                    }

                    override fun onAdImpression(ad: NativeAd.Ad?) {
                        Log.d("NativeAdComposable", "Native :: onAdImpression ${ad?.Keyword}")
                    }

                    override fun onAdLoaded(ad: NativeAd, view: NativeAdView?) {
                        // Drops results from stale loads. For example, if a load for "A" finishes
                        // after placementId became "B", the listener's captured "A" differs from
                        // currentPlacementId "B", so the ad is ignored.
                        if (placementId != currentPlacementId) return
                        Log.d("NativeAdComposable", "Native :: onAdLoaded ${ad.Ads[0].Keyword}")
                        // Writing the state causes recomposition, which then calls nativeAdInfo
                        // below.
                        nativeAd = ad
                        EventHandler.logImpressionEventInternal(
                            eventName = "yahoo_sdk_adp_native_loaded",
                            params = hashMapOf(
                                "placementId" to placementId
                            )
                        )
                    }
                },
                params = map
            )
        }
    }

    // Nothing is emitted until the first accepted ad arrives.
    nativeAd?.let { ad ->
        nativeAdInfo(ad)
    }
}
