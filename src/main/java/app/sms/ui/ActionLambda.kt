/*
 * Runs one of four no-argument actions chosen by kind, casting the stored target to the type that
 * branch expects; kind 0 flips a boolean state and then records a toggle tracking event.
 */
package app.sms.ui

import q0.K3_2
import tracking.AnalyticsEvents
import app.tracking.TrackingApi
import kotlin.jvm.internal.Lambda

internal class ActionLambda(private val target: Any, private val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kind 0 writes the negated value back before tracking, so a true state becomes false
            // and the event follows every flip.
            0 -> { val state = target as t0.n0_2<Boolean>
                state.setValue(!state.getValue())
                TrackingApi.trackEventSilently(TrackingApi, AnalyticsEvents.toggleEvent)
                return }
            1 -> { (target as Function0<*>).invoke()
                return }
            2 -> { (target as ContentLambda).invoke()
                return }
            else -> { (target as K3_2).b()
                return }
        }
    }
}
