package app.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import android.app.Activity

import app.container.ContainerType

import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.jvm.internal.Intrinsics
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch


import androidx.compose.runtime.MutableState

class DragChangeHandler(
    val longPressScope: ObjectRef<CoroutineScope?>,
    val startTime: LongRef,
    val pressState: DragStateHolder,
    val scope: CoroutineScope,
    val dragging: MutableState,
    val hasMoved: MutableState,
    val onLongPress: (Any?) -> Any,
    val dragHandle: androidx.compose.foundation.pager.PagerState,
    val contentState: MutableState,
    val dragSourceArea: ContainerType,
    val activity: Activity,
    val threshold: Int
) : (Any?, Any?) -> Any {
    override fun invoke(o: Any?, o2: Any?): Any {
        val change = o as PointerInputChange
        val dragAmount = o2 as Offset
        // Any movement cancels the long-press watcher first; a missing scope throws.
        val scope2 = (longPressScope.element ?: run {
            Intrinsics.throwUninitializedPropertyAccessException("longPressCoroutineScope")
            throw NullPointerException()
        }) as CoroutineScope
        scope2.cancel(null)
        change.consume()
        val elapsed = System.currentTimeMillis() - startTime.element
        // absDx and absDy are read before this dragAmount is added, so the threshold checks use
        // the previous accumulated offset.
        val absDx = abs(Float.fromBits((pressState.getDragOffset() shr 32).toInt()))
        val absDy = abs(Float.fromBits((pressState.getDragOffset() and 0xffffffffL).toInt()))
        val offset = pressState.getDragOffset()
        val dx = Float.fromBits((dragAmount.packedValue shr 32).toInt())
        val dy = Float.fromBits((dragAmount.packedValue and 0xffffffffL).toInt())
        pressState.setDragOffset(
            (Offset(offset) + Offset((dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL))).packedValue
        )
        // 65 units on either axis leaves the slop; shouldTrigger is its exact complement.
        val beyondThreshold = absDx >= 65.0f || absDy >= 65.0f
        pressState.slopExceeded.setValue(beyondThreshold)
        val shouldTrigger = absDx < 65.0f && absDy < 65.0f
        val isDragging = dragging.getValue() as Boolean
        // Long press fires only when held over 800 ms, still within slop, not dragging and not yet
        // moved; e.g. 900 ms with a 40-unit offset triggers it.
        if (!isDragging && elapsed > 800L && shouldTrigger && !(hasMoved.getValue() as Boolean)) {
            scope.launch(block = StartupGestureDetector.LongPressTrigger(onLongPress, null))
        }
        // Once hasMoved is set, later changes skip the phase update and the mover.
        if (hasMoved.getValue() as Boolean) {
            return Unit
        }
        if (beyondThreshold) {
            if (pressState.getPhase() !== DeleteHotseatContinuation.Dragging) {
                pressState.setPhase(DeleteHotseatContinuation.Dragging)
                timber.log.Timber.d("ABC phase should be dragging = " + pressState.getPhase())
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
        return Unit
    }
}
