/*
 * Shows the page at a URL taken from the launching intent in a Compose web view. When an ad unit
 * id is supplied, it also sets up an interstitial ad. The source extra sets both the analytics
 * source handed to the content and the ad placement: the slide-down panel gets its own placement,
 * and every other source gets the home-search one. A missing or blank URL shows a toast and
 * returns early, so the activity has no content and no ad setup.
 */
package com.pelnevan.sms.core.presentation.activities

import ads.ApplovinInterstitialAdManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import base.BaseActivity
import compat.ClientCompatibility
import webview.WebViewContent
import tracking.AdPlacements
import tracking.EventSource

class WebViewActivity : BaseActivity() {

    var adUnitId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        adUnitId = intent.getStringExtra("adUnitId")
        val rawSource = intent.getStringExtra("source")
        // valueOf throws on a name that is not an enum constant, and the catch turns that into
        // UNKNOWN; for example, a source of "FOO" yields UNKNOWN.
        val source: EventSource = try {
            if (rawSource != null) {
                EventSource.valueOf(rawSource) ?: EventSource.UNKNOWN
            } else {
                EventSource.UNKNOWN
            }
        } catch (e: Exception) {
            EventSource.UNKNOWN
        }

        val url = intent.getStringExtra("url")
        if (url.isNullOrBlank()) {
            Toast.makeText(this, "Invalid URL", Toast.LENGTH_SHORT).show()
            return
        }

        enableEdgeToEdge()

        setContent {
            WebViewContent(source = source, url =  url, context = this)
        }

        val placementId = when (source) {
            EventSource.SLIDE_DOWN_PANEL -> AdPlacements.SlideDownAdPlacement.INTERSTITIAL.placementId
            else -> AdPlacements.HomeSearchAdPlacement.INTERSTITIAL.placementId
        }

        // The interstitial is set up only when the adUnitId extra was supplied; otherwise the page
        // shows with no ad.
        if (adUnitId != null)
        ApplovinInterstitialAdManager.initialize(
            activity = this,
            adUnitID = adUnitId!!,
            source = source,
            placementId = placementId
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ClientCompatibility.stackWalker = null
    }
}
