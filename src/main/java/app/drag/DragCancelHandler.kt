package app.drag

import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import androidx.compose.runtime.MutableState


class DragCancelHandler(
    val pressState: DragStateHolder,
    val longPressScope: ObjectRef<CoroutineScope?>,
    val dragActive: MutableState,
    val hoverFlag: MutableState,
    val pending: MutableState
) : () -> Any {
    /**
     * Mirrors DragEndHandler's reset but logs nothing.
     */
    override fun invoke(): Any {
        pressState.pressed.setValue(false)
        pressState.slopExceeded.setValue(false)
        pressState.setPhase(DeleteHotseatContinuation.Idle)
        pressState.setDragOffset(0L)
        dragActive.setValue(true)
        hoverFlag.setValue(false)
        pending.setValue(false)
        // Throws NullPointerException if no press ever created the scope.
        val scope = (longPressScope.element ?: run {
            Intrinsics.throwUninitializedPropertyAccessException("longPressCoroutineScope")
            throw NullPointerException()
        }) as CoroutineScope
        scope.cancel(null)
        return Unit
    }
}
