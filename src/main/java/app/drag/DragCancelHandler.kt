/*
 * Resets a cancelled drag gesture. It clears the pressed and slop flags, returns the phase to Idle
 * and zeroes the packed drag offset. It then sets the three shared flags and cancels the
 * long-press coroutine scope held in longPressScope.
 */
package app.drag

import kotlin.jvm.internal.G_2
import kotlin.jvm.internal.r_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import t0.n0_2

import app.functions.a_2

class DragCancelHandler(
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
        // The scope has to be stored before this runs. If it is still null, r_2.o is called with
        // the field name and a NullPointerException is thrown, and the scope is never cancelled.
        val scope = (longPressScope.a ?: run {
            r_2.o("longPressCoroutineScope")
            throw NullPointerException()
        }) as CoroutineScope
        scope.cancel(null)
        return Zb.G_2.a
    }
}
