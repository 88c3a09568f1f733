package app.drag

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LongPressJob(
    controller: SoftwareKeyboardController?,
    dragState: DragStateHolder,
    isLongPressed: MutableState<Boolean>,
) {
    // Hiding the keyboard and writing state both run on the main thread.
    withContext(Dispatchers.Main) {
        controller?.hide()
        isLongPressed.value = true
        dragState.setDragState(DragState.LongPress)
        // 0L unpacks to (0f, 0f), which restarts the drag delta.
        dragState.setCurrentOffset(0L)
    }
}
