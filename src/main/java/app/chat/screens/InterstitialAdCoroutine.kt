/*
 * Suspending step that initializes the interstitial ad manager for the chat event source and the
 * inbox interstitial placement, using the context as the host activity.
 */
package app.chat.screens

import ads.ApplovinInterstitialAdManager
import android.app.Activity
import android.content.Context
import tracking.AdPlacements
import tracking.EventSource

class InterstitialAdCoroutine(private val context: Context) {
    suspend operator fun invoke()  {
        // A context that is not an Activity makes the call return at once, so nothing is
        // initialized.
        val host = context as? Activity ?: return
        ApplovinInterstitialAdManager.initialize(
            host,
            "YOUR_AD_UNIT_ID",
            EventSource.CHAT,
            AdPlacements.InboxAdPlacement.INTERSTITIAL.placementId
        )
    }
}
