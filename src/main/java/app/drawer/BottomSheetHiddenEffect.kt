/*
 * When its Compose effect is disposed, logs a debug line and an impression event for the hidden
 * banner sheet.
 */
package app.drawer

import androidx.compose.runtime.DisposableEffectResult
import app.analytics.AppKitEventLogger as AnalyticsLogger
import timber.log.Timber

internal class BottomSheetHiddenEffect : DisposableEffectResult {
    override fun dispose() {
        Timber.d("[AppDrawerDefaultBanner]: Bottom Sheet HIDDEN")
        AnalyticsLogger.logImpression("appkit_app_drawer_default_nag_popup_dialog_hidden")
    }
}
