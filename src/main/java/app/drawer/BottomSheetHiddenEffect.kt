package app.drawer

import androidx.compose.runtime.DisposableEffectResult
import app.analytics.AnalyticsLogger
import wd.a_2

internal class BottomSheetHiddenEffect : DisposableEffectResult {
    /**
     * Runs on disposal, so it marks the sheet leaving composition.
     */
    override fun dispose() {
        a_2.a.b("[AppDrawerDefaultBanner]: Bottom Sheet HIDDEN")
        AnalyticsLogger.logImpression("appkit_app_drawer_default_nag_popup_dialog_hidden")
    }
}
