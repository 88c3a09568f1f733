/*
 * Runs a walkthrough's finish action, which depends on an integer kind: for kind 0, state is a
 * Boolean callback and is called with true.
 */
package app.chat

import androidx.compose.runtime.MutableState
import tracking.Tracking
import tracking.TrackingEvents

class WalkthroughCompletion(private val kind: Int, private val state: Any) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            (state as (Boolean) -> Unit).invoke(true)
        } else {
            // For any other kind, a search-click event tagged with status accepted is tracked, and
            // then state, as a MutableState, is set to false.
            Tracking.trackEvent(
                TrackingEvents.homeScreenSearchClicked("walkthrough").copy(
                    params = mapOf(
                        "status" to "accepted"
                    )
                ),
                false
            )
            (state as MutableState<Boolean>).value = false
        }
    }
}
