/*
 * Shows the InterstitialAd from the launching intent as a Compose screen. Impression, click and
 * close events go to a listener copied from InterstitialActionsHandler. A close also finishes the
 * activity.
 */
package com.drasator.tech.yahoo.ads.presentation

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import com.drasator.tech.yahoo.ads.data.InterstitialAd
import com.drasator.tech.yahoo.ads.utils.ViewUtils
import com.drasator.tech.yahoo.ads.utils.isAtLeastDevice35
import com.drasator.tech.yahoo.ads.utils.isAtLeastTarget35
import androidx.activity.ComponentActivity

class InterstitialAdActivity : ComponentActivity() {
    var listener: InterstitialActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copied once here, so a handler assigned later is not seen. A null handler turns every
        // event into a no-op.
        listener = InterstitialActionsHandler.interstitialActions

        // Android 13 and later use the typed getParcelable overload. A missing extra yields null.
        val ad: InterstitialAd? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable("interstitialAd", InterstitialAd::class.java)
            } else {
                intent.extras?.getParcelable("interstitialAd")
            }

        // Bar colors are left at their defaults
        with(ViewUtils) {
            setStatusBarStyle(
                isDark = true,
            )

            setNavBarStyle(
                isDark = isAtLeastTarget35() && isAtLeastDevice35(),
            )
        }

        setContent {
            // With no ad the screen stays blank and open, because only onAdClosed calls finish.
            ad?.let { interstitialAd ->
                InterstitialAdView(
                    ad = interstitialAd,
                    onAdImpression = { interstitialKeywordAd ->
                        listener?.triggerImpression(interstitialKeywordAd)
                    },
                    onAdClosed = {
                        listener?.triggerClosed(interstitialAd)
                        finish()
                    },
                    onAdClicked = { interstitialKeywordAd ->
                        listener?.triggerClick(interstitialKeywordAd)
                    },
                )
            }
        }
    }
}
