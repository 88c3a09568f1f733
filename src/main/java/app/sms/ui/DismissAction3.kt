/*
 * Click callback that sets the shared visibleState to true, then tracks the inbox watch-reward-ad
 * button click event tagged with the placement's name.
 */
package app.sms.ui

import androidx.compose.runtime.MutableState
import tracking.AnalyticsEvents
import tracking.Tracking2
import tracking.UiBarLocation

class DismissAction3(
    val placement: UiBarLocation,
    val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
        Tracking2.trackEvent(
            AnalyticsEvents.AppLovinAdEvents.inboxWatchRewardAdButtonClickedFactory(placement.name),
            false,
        )
    }
}
