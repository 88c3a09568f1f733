/*
 * Begins a press on an item. It marks the shared state as Pressing with the slop cleared and
 * records the start time. It creates a fresh IO coroutine scope, keeps it in longPressScope and
 * launches a PressWatcher in it. It then copies the pressed item, its grab offset and the drag
 * content into the state. Finally it seeds dragX and dragY from the origin plus the current drag
 * offset.
 */
package app.drag

import app.analytics.DragConfig
import app.container.ContainerType
import app.item.LauncherItem

import kotlin.jvm.internal.F_2
import kotlin.jvm.internal.G_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import t0.n0_2

import app.functions.l_2

class DragStartHandler(
    val pressState: DragStateHolder,
    val startTime: F_2,
    val longPressScope: G_2,
    val dragSource: ContainerType,
    val dragConfig: T0.a_2,
    val onDrag: l_2,
    val layoutState: n0_2,
    val positionState: n0_2,
    val content: B0.e_2,
    val offsetState: n0_2,
    val hotseatFlag: n0_2,
) : l_2 {
    override fun invoke(o: Any?): Any {
        val pointerOffset = o as L0.b_2
        pressState.pressed.setValue(true)
        pressState.setPhase(DeleteHotseatContinuation.Pressing)
        pressState.slopExceeded.setValue(false)
        startTime.a = System.currentTimeMillis()
        // SupervisorJob keeps a failing child from cancelling the other coroutines in this scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // The scope is stored here so that later handlers reading longPressScope can cancel it.
        longPressScope.a = scope
        scope.launch(block = StartupGestureDetector.PressWatcher(pressState, dragConfig, onDrag, null))
        pressState.dragItem.setValue(layoutState.getValue() as LauncherItem)
        pressState.grabOffset.setValue(L0.b_2(L0.b_2.h((positionState.getValue() as L0.b_2).a, pointerOffset.a)))
        pressState.dragContent.setValue(B0.e_2(-1599656304, StartupGestureDetector.DragContent(content, offsetState), true))
        // Packed offsets hold x in the high 32 bits and y in the low 32 bits.
        val f = Float.fromBits((pressState.getOrigin() shr 32).toInt()) +
                Float.fromBits((pressState.getDragOffset() shr 32).toInt())
        pressState.dragX.u(f)
        val f2 = Float.fromBits((pressState.getOrigin() and 0xffffffffL).toInt()) +
                Float.fromBits((pressState.getDragOffset() and 0xffffffffL).toInt())
        pressState.dragY.u(f2)
        // Only a drag that starts from the hotseat clears hotseatFlag. Every other source leaves
        // it as it was.
        if (dragSource == ContainerType.HOTSEAT) {
            hotseatFlag.setValue(false)
        }
        DragConfig.logEvent("appkit_app_drag_start")
        return Zb.G_2.a
    }
}
