/*
 * Serves as the result of a Compose DisposableEffect, so dispose runs when the effect leaves
 * composition.
 */
package app.drawer

import androidx.compose.runtime.DisposableEffectResult
import app.analytics.AppKitEventLogger
import logging.Logger2 as AppLogger

/**
 * Disposal callback; kind 0 reports that the default banner was hidden.
 */
class DefaultBannerDisposable(val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        // Any kind other than 0 disposes silently.
        when (kind) {
            0 -> {
                AppLogger.log("[AppDrawerDefaultBanner]: DefaultBanner HIDDEN")
                AppKitEventLogger.logImpression("appkit_app_drawer_default_nag_banner_hidden")
            }

            else -> {}
        }
    }

    private fun clearState() {
    }
}
