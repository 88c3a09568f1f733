package app.drag

import app.analytics.DragConfig

import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import androidx.compose.runtime.MutableState


class DragEndHandler(
    val pressState: DragStateHolder,
    val longPressScope: ObjectRef<CoroutineScope?>,
    val dragActive: MutableState,
    val hoverFlag: MutableState,
    val pending: MutableState
) : () -> Any {
    /**
     * Same reset as DragCancelHandler, plus logging the drag end event.
     */
    override fun invoke(): Any {
        pressState.pressed.setValue(false)
        pressState.slopExceeded.setValue(false)
        pressState.setPhase(DeleteHotseatContinuation.Idle)
        pressState.setDragOffset(0L)
        dragActive.setValue(true)
        hoverFlag.setValue(false)
        pending.setValue(false)
        // Throws if no press created the scope; cancelling it stops the long-press watcher after
        // release.
        val scope = (longPressScope.element ?: run {
            Intrinsics.throwUninitializedPropertyAccessException("longPressCoroutineScope")
            throw NullPointerException()
        }) as CoroutineScope
        scope.cancel(null)
        DragConfig.logEvent("appkit_app_drag_end")
        return Unit
    }
}
