/*
 * Logs an analytics event, then opens the system screen for choosing the default home app; usable
 * directly as a () -> Unit click handler.
 */
package app.inbox.screen

import android.content.Context
import android.content.Intent
import android.provider.Settings
import tracking.AnalyticsEvents
import tracking.Tracking2

internal class OpenHomeSettings(private val context: Context) : () -> Unit {
    override fun invoke() {
        Tracking2.trackEvent(AnalyticsEvents.AppInfoEvents.switchDefaultHomeAppButtonClicked)
        val intent = Intent(Settings.ACTION_HOME_SETTINGS)
        context.startActivity(intent)
    }
}
