/*
 * Ends a drag when the finger lifts, using the same reset as the cancel path. Pressed and slop are
 * cleared, the phase goes to Idle, the offset is zeroed, the flags are set and the long-press
 * scope is cancelled. Only then is the end event logged.
 */
package app.drag

import app.analytics.DragConfig

import kotlin.jvm.internal.G_2
import kotlin.jvm.internal.r_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import t0.n0_2

import app.functions.a_2

class DragEndHandler(
    val pressState: DragStateHolder,
    val longPressScope: G_2,
    val dragActive: n0_2,
    val hoverFlag: n0_2,
    val pending: n0_2
) : a_2 {
    override fun invoke(): Any {
        pressState.pressed.setValue(false)
        pressState.slopExceeded.setValue(false)
        pressState.setPhase(DeleteHotseatContinuation.Idle)
        pressState.setDragOffset(0L)
        dragActive.setValue(true)
        hoverFlag.setValue(false)
        pending.setValue(false)
        val scope = (longPressScope.a ?: run {
            r_2.o("longPressCoroutineScope")
            throw NullPointerException()
        }) as CoroutineScope
        scope.cancel(null)
        // Logging happens after the scope is cancelled, so a null scope throws first and no end
        // event is recorded.
        DragConfig.logEvent("appkit_app_drag_end")
        return Zb.G_2.a
    }
}
