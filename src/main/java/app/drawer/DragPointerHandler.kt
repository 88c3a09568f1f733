/*
 * Pointer input handler that passes its scope to G.w_2.c together with a DragChangeHandler of kind
 * 0.
 */
package app.drawer

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object DragPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        G.w_2.c(this, DragChangeHandler(0))
    }
}
