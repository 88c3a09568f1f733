/*
 * Click callback whose effect depends on kind. Values 0 and 1 only set state to true. Any other
 * value, e.g. 2, first tracks an accepted default-app status event from "walkthrough", then sets
 * state to false.
 */
package app.sms.ui

import androidx.compose.runtime.MutableState
import tracking.Tracking2
import tracking.TrackingEvents

class MultiActionHandler(
    val state: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { state.value = true }
            1 -> { state.value = true }
            else -> {
                val map = mapOf(Pair("status", "accepted"))
                Tracking2.trackEvent(TrackingEvents.appSetDefaultStatus(map, "walkthrough"), false)
                state.value = false
            }
        }
    }
}
