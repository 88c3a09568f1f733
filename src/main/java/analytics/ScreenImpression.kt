package analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tracking.AnalyticsEvents
import tracking.Tracking2

/**
 * Utility to track screen impressions.
 *
 * Parameters:
 * @param screenName The name of the screen (used to build event name).
 * @param sendImpression If true, forces immediate logging (besides the initial one).
 */
@Composable
fun ScreenImpression(
    screenName: String,
    sendImpression: Boolean = false,
) {
    // Tracks if this screen has already logged an impression
    val hasLogged = remember { mutableStateOf(false) }

    // This scope is cancelled when the screen leaves composition, so a pending delayed walkthrough
    // impression is dropped if the screen goes away within two seconds.
    val scope = rememberCoroutineScope()

    /**
     * Core function to send an impression event to tracking service
     */
    val sendImpressionEvent = {
        scope.launch {
            // The walkthrough start screen is logged after a short delay
            if (screenName == "walkthrough_get_start_screen") delay(2000L)
            Tracking2.trackEvent(
                AnalyticsEvents.screenImpressionFactory(screenName),
                false
            )
        }
    }

    // Decide whether to send the impression
    if (sendImpression) {
        // This runs on every recomposition, so each recomposition with sendImpression true sends
        // one more event.
        sendImpressionEvent() // send every time if sendImpression = true
    } else if (!hasLogged.value) {
        sendImpressionEvent() // initial impression
        // The flag survives recomposition but not leaving composition, so re-entering the screen
        // logs a new impression.
        hasLogged.value = true
    }
}
