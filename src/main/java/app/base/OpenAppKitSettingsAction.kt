/*
 * Silently tracks a more-settings click, then navigates the held NavController to the
 * "APP_KIT_SETTINGS" route.
 */
package app.base

import androidx.navigation.NavController
import tracking.AnalyticsEvents
import tracking.Tracking

internal class OpenAppKitSettingsAction(
    val onPrimaryEvent: NavController,
) : () -> Unit {
    override fun invoke() {
        Tracking.trackEventSilently(AnalyticsEvents.AppInfoEvents.moreSettingsButtonClicked)
        onPrimaryEvent.navigate("APP_KIT_SETTINGS")
    }
}
