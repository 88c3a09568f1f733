/*
 * Logs the settings-closed analytics event at the moment this effect is disposed.
 */
package app.faq

import androidx.compose.runtime.DisposableEffectResult
import app.analytics.AppKitEventLogger

class SettingsClosedEffect : DisposableEffectResult {

    override fun dispose() {
        AppKitEventLogger.logEvent("appkit_launcher_settings_closed")
    }
}
