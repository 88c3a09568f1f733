/*
 * Silently tracks the open-system-settings click, then starts the device's main Settings screen
 * through ACTION_SETTINGS with the stored context.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.provider.Settings
import tracking.AnalyticsEvents
import tracking.Tracking

class OpenSettingsAction(val context: Context) :() -> Unit {
    override fun invoke() {
        Tracking.trackEventSilently(AnalyticsEvents.AppInfoEvents.openSystemSettingClickedSetting)
        val intent = Intent(Settings.ACTION_SETTINGS)
        context.startActivity(intent)
    }
}
