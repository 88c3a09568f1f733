/*
 * Handles each pointer move during a press. It cancels the pending long-press scope, consumes the
 * change and adds the event's drag amount to the packed offset. It then either fires the
 * long-press callback or enters the dragging phase. Moving 65 or more on either axis counts as
 * beyond the slop. Unless hasMoved is already set, the move itself is handed to a DragMover
 * coroutine on the caller's scope.
 */
package app.drag

import Y0.u_2

import android.app.Activity

import app.container.ContainerType

import kotlin.jvm.internal.F_2
import kotlin.jvm.internal.G_2
import kotlin.jvm.internal.r_2
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import app.functions.l_2
import app.functions.p_2

import t0.n0_2

class DragChangeHandler(
    val longPressScope: G_2,
    val startTime: F_2,
    val pressState: DragStateHolder,
    val scope: CoroutineScope,
    val dragging: n0_2,
    val hasMoved: n0_2,
    val onLongPress: l_2,
    val dragHandle: P.c,
    val contentState: n0_2,
    val dragSourceArea: ContainerType,
    val activity: Activity,
    val threshold: Int
) : p_2 {
    override fun invoke(o: Any?, o2: Any?): Any {
        val change = o as u_2
        val dragAmount = o2 as L0.b_2
        val scope2 = (longPressScope.a ?: run {
            r_2.o("longPressCoroutineScope")
            throw NullPointerException()
        }) as CoroutineScope
        scope2.cancel(null)
        change.a()
        val elapsed = System.currentTimeMillis() - startTime.a
        // Both magnitudes are read from the offset before this event's amount is added, so the
        // current delta only affects the slop test on the next call. For example, a stored offset
        // of (70, 3) is already beyond the threshold even if this move is tiny.
        val absDx = abs(Float.fromBits((pressState.getDragOffset() shr 32).toInt()))
        val absDy = abs(Float.fromBits((pressState.getDragOffset() and 0xffffffffL).toInt()))
        val offset = pressState.getDragOffset()
        val dx = Float.fromBits((dragAmount.a shr 32).toInt())
        val dy = Float.fromBits((dragAmount.a and 0xffffffffL).toInt())
        // This event's x and y are packed back into one Long, x in the high 32 bits and y in the
        // low, and passed with the stored offset to L0.b_2.h. The result becomes the new offset.
        pressState.setDragOffset(
            L0.b_2.h(offset, (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL))
        )
        val beyondThreshold = absDx >= 65.0f || absDy >= 65.0f
        pressState.slopExceeded.setValue(beyondThreshold)
        val shouldTrigger = absDx < 65.0f && absDy < 65.0f
        val isDragging = dragging.getValue() as Boolean
        // The long press fires only if all of these hold: not yet dragging, more than 800 ms since
        // the press, within 65 on both axes, and hasMoved false. For example, 900 ms with an
        // offset of (10, 20) launches LongPressTrigger, while 700 ms or an offset of (10, 80) does
        // not.
        if (!isDragging && elapsed > 800L && shouldTrigger && !(hasMoved.getValue() as Boolean)) {
            scope.launch(block = StartupGestureDetector.LongPressTrigger(onLongPress, null))
        }
        // Once hasMoved is set, this event changes no phase and launches no mover.
        if (hasMoved.getValue() as Boolean) {
            return Zb.G_2.a
        }
        if (beyondThreshold) {
            if (pressState.getPhase() !== DeleteHotseatContinuation.Dragging) {
                pressState.setPhase(DeleteHotseatContinuation.Dragging)
                wd.a_2.a.b("ABC phase should be dragging = " + pressState.getPhase())
            }
            dragging.setValue(true)
            pressState.menuVisible.setValue(false)
        }
        scope.launch(
            block = StartupGestureDetector.DragMover(
                pressState,
                dragSourceArea,
                dragHandle,
                activity,
                StartupGestureDetector.MoveCallback(dragHandle, contentState, null),
                threshold,
                null
            )
        )
        return Zb.G_2.a
    }
}
