/*
 * Shows a keyword block ad once one has loaded. On first composition, a coroutine on the IO
 * dispatcher asks KeywordBlockAdLoader for the ad and passes a listener. That listener stores a
 * loaded ad in remembered state and logs load and failure events through EventHandler. Nothing is
 * drawn until that state holds an ad; after that, the caller's kwbAdInfo lambda renders it.
 */
package com.drasator.tech.yahoo.ads.presentation.keywordblock

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.drasator.tech.yahoo.ads.data.KeywordBlockAd
import com.drasator.tech.yahoo.ads.domain.KeywordBlockAdListener
import com.drasator.tech.yahoo.ads.domain.KeywordBlockAdLoader
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError
import com.drasator.tech.yahoo.ads.events.EventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun KeywordBlockComposable(
    placementId: String,
    count: Int = 10,
    params: Map<String, String> = emptyMap(),
    kwbAdInfo: @Composable (KeywordBlockAd) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Starts as null, so the composable stays empty until onAdLoaded writes an ad here, which
    // triggers recomposition.
    val kwbState = remember { mutableStateOf<KeywordBlockAd?>(null) }
    // Keyed on Unit, so the load runs once per entry into composition; a new placementId, count or
    // params passed on recomposition does not start a new load.
    LaunchedEffect(Unit) {
        // Loading runs in the composition-scoped coroutine scope on the IO dispatcher
        coroutineScope.launch(Dispatchers.IO) {
            val listener = object : KeywordBlockAdListener {
                override fun onAdClicked() {
                    Log.d("KeywordBlockComposable", "KWB :: onAdClicked")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("KeywordBlockComposable", "KWB :: onAdFailedToLoad")
                    // A failure leaves kwbState unchanged, so nothing is rendered.
                    EventHandler.logImpressionEventInternal(
                        "yahoo_sdk_adp_kwb_failed_to_loaded",
                        params = hashMapOf("placementId" to placementId),
                    )
                }

                override fun onAdImpression() {
                    Log.d("KeywordBlockComposable", "KWB :: onAdImpression")
                }

                override fun onAdLoaded(ad: KeywordBlockAd) {
                    Log.d("KeywordBlockComposable", "KWB :: onAdLoaded")
                    kwbState.value = ad
                    EventHandler.logImpressionEventInternal(
                        "yahoo_sdk_adp_kwb_loaded",
                        params = hashMapOf("placementId" to placementId),
                    )
                }
            }
            KeywordBlockAdLoader.load(context, placementId, count, listener, params)
        }
    }

    // If onAdLoaded fires again, the newer ad replaces the one shown.
    kwbState.value?.let {
        kwbAdInfo(it)
    }
}
