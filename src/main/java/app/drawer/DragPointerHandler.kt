package app.drawer

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object DragPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Kind 0 sends every call to the BACK_HANDLER branch.
        val handler = DragChangeHandler(0)
        detectDragGestures { change, dragAmount -> handler(change, dragAmount) }
    }
}
