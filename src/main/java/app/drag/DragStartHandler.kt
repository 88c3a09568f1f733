package app.drag

import androidx.compose.ui.geometry.Offset
import app.analytics.DragConfig
import app.container.ContainerType
import app.item.LauncherItem

import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import androidx.compose.runtime.MutableState


class DragStartHandler(
    val pressState: DragStateHolder,
    val startTime: LongRef,
    val longPressScope: ObjectRef<CoroutineScope?>,
    val dragSource: ContainerType,
    val dragConfig: T0.a_2,
    val onDrag: (Any?) -> Any,
    val layoutState: MutableState,
    val positionState: MutableState,
    val content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val offsetState: MutableState,
    val hotseatFlag: MutableState,
) : (Any?) -> Any {
    /**
     * Runs at press start: resets press state, starts the long-press watcher and records the grab
     * point.
     */
    override fun invoke(o: Any?): Any {
        val pointerOffset = o as Offset
        pressState.pressed.setValue(true)
        pressState.setPhase(DeleteHotseatContinuation.Pressing)
        pressState.slopExceeded.setValue(false)
        startTime.element = System.currentTimeMillis()
        // A fresh scope per press; the end, cancel and change handlers cancel it through
        // longPressScope, and SupervisorJob stops one child's failure from cancelling the rest.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        longPressScope.element = scope
        scope.launch(block = StartupGestureDetector.PressWatcher(pressState, dragConfig, onDrag, null))
        pressState.dragItem.setValue(layoutState.getValue() as LauncherItem)
        pressState.grabOffset.setValue((positionState.getValue() as Offset) + pointerOffset)
        pressState.dragContent.setValue(androidx.compose.runtime.internal.ComposableLambdaImpl(-1599656304, StartupGestureDetector.DragContent(content, offsetState), true))
        // Packed offsets hold x in the high 32 bits and y in the low 32 bits.
        val f = Float.fromBits((pressState.getOrigin() shr 32).toInt()) +
                Float.fromBits((pressState.getDragOffset() shr 32).toInt())
        // dragX starts at origin x plus drag offset x, e.g. 10 + 5 = 15.
        pressState.dragX.u(f)
        val f2 = Float.fromBits((pressState.getOrigin() and 0xffffffffL).toInt()) +
                Float.fromBits((pressState.getDragOffset() and 0xffffffffL).toInt())
        pressState.dragY.u(f2)
        if (dragSource == ContainerType.HOTSEAT) {
            hotseatFlag.setValue(false)
        }
        DragConfig.logEvent("appkit_app_drag_start")
        return Unit
    }
}
