/*
 * Renders one ad slot in a search list. It picks one of up to two ads by list position, then
 * either hosts an AppLovin native view through AndroidView, draws a NativeAd2 card, or falls back
 * to a grey skeleton of the same layout. The AppLovin view is remembered per position and ad id.
 * It is keyed into AndroidView so a new view replaces the old one, and a dispose effect pulls it
 * out of its parent when the slot leaves composition.
 */
package app.search.ui

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.pelnevan.sms.R
import app.ads.mediation.ApplovinAdWithId
import app.nativead.model.NativeAd2
import app.search.ui.SearchEventRelay
import tracking.EventSource
import ads.AppLovinNativeManager

object AdComposables {
    @Composable
    fun renderAd(
        ads: List<Any>?,
        position: Int,
        source: tracking.EventSource,
        searchEventRelay: SearchEventRelay?,
        nativeAdManager: ads.AppLovinNativeManager?,
    ) {
        val context = LocalContext.current
        Logger2.debug("Jordan Applovin Render for position $position, source: ${source.name}, ads: ${ads?.size ?: "null"}")
        // A null or empty list skips ad selection entirely and shows the skeleton.
        if (ads != null && ads.isNotEmpty()) {
            // The index alternates in blocks of four positions. For example, positions 0 to 2 give
            // (1..3)/4 = 0, which is even, so index 0. Positions 3 to 6 give 1, which is odd, so
            // index 1. Positions 7 to 10 give 2, so index 0 again.
            val adIndex = if ((position + 1) / 4 % 2 == 0) 0 else 1
            // getOrNull returns null when the list holds fewer ads than the chosen index, for
            // example a one-ad list at index 1. That case reaches the placeholder branch.
            val currentAd = ads.getOrNull(adIndex)
            
            // Branch order matters: the AppLovin path also needs a non-null manager, and anything
            // that matches neither typed branch ends in the placeholder.
            when {
                currentAd is ApplovinAdWithId && nativeAdManager != null -> {
                    // The view is built only when the position or ad id changes. Ordinary
                    // recompositions reuse the same MaxNativeAdView instead of inflating the
                    // layout again.
                    val adView: MaxNativeAdView = remember("${position}_${currentAd.adId}") {
                        nativeAdManager.createAdView(
                            context,
                            currentAd,
                            source.name,
                            R.layout.layout_applovin_search_ad,
                            currentAd.adId
                        )
                    }
                    // Reserves at least 124dp of height, the same size as the placeholder's image
                    // square, while the native view measures itself.
                    Box(modifier = Modifier.heightIn(min = 124.dp).fillMaxWidth()) {
                        // AndroidView calls its factory only once per node. Keying on the view
                        // instance makes a newly remembered view get its own node instead of the
                        // old one staying on screen.
                        key(adView) {
                        // The update and onReset lambdas are empty, so nothing is rebound into the
                        // view after creation.
                        AndroidView(
                            factory = { adView },
                            modifier = Modifier.fillMaxWidth(),
                            onReset = {},
                            update = {}
                        )
                        }
                    }
                    // The key follows the view, so this runs once per view. On leaving, it
                    // detaches the view from whatever parent holds it.
                    DisposableEffect(adView) {
                        onDispose { (adView.parent as? ViewGroup)?.removeView(adView) }
                    }
                }
                currentAd is NativeAd2 -> NativeAdCard(currentAd, position, searchEventRelay)
                else -> loadingPlaceholder()
            }
        } else {
            loadingPlaceholder()
        }
    }

    /**
     * Draws one solid rounded bar of a fixed size, used for the skeleton's text lines. The corner
     * radius defaults to 4dp.
     */
    @Composable
    fun placeholderBar(width: Dp, height: Dp, color: Color, radius: Dp = 4.dp) {
        Box(
            modifier = Modifier
                .width(width)
                .height(height)
                .background(color, RoundedCornerShape(radius))
        )
    }

    /**
     * Skeleton shown while no usable ad exists. It has a 124dp image square, then three text bars
     * and a 36dp button shape stacked beside it on a white rounded card.
     */
    @Composable
    fun loadingPlaceholder() {
        val placeholderColor = Color(0xFFE9E9E9)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(12.dp)
        ) {
            // IntrinsicSize.Min sizes the row to its tallest child, which is the 124dp square.
            // This gives the column's fillMaxHeight a bounded height, so SpaceBetween can spread
            // the bars across it.
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                Box(
                    modifier = Modifier
                        .size(124.dp)
                        .background(placeholderColor, RoundedCornerShape(8.dp))
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // Each bar is as tall as 16sp converted by spToDp, with widths of 120, 180 and
                    // 160dp.
                    placeholderBar(120.dp, spToDp(16.sp), placeholderColor)
                    placeholderBar(180.dp, spToDp(16.sp), placeholderColor)
                    placeholderBar(160.dp, spToDp(16.sp), placeholderColor)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(36.dp)
                            .background(placeholderColor, RoundedCornerShape(12.dp))
                    )
                }
            }
        }
    }
}
