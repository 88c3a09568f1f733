package app.faq

import app.analytics.AppKitEventLogger
import t0.L_2

/**
 * dispose() logs the closed event each time it runs. Nothing is logged when the instance is
 * created.
 */
class SettingsClosedEffect : L_2 {

    override fun dispose() {
        AppKitEventLogger.logEvent("appkit_launcher_settings_closed")
    }
}
