/*
 * Puts the holder into the long-press state on the main thread: it hides the keyboard when a
 * controller is given, sets isLongPressed, switches dragState to LongPress and zeroes
 * currentOffset.
 */
package app.drag

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LongPressJob(
    controller: SoftwareKeyboardController?,
    dragState: DragStateHolder,
    isLongPressed: MutableState<Boolean>,
) {
    withContext(Dispatchers.Main) {
        controller?.hide()
        isLongPressed.value = true
        dragState.dragState = DragState.LongPress
        // Offset.Zero restarts the drag delta.
        dragState.currentOffset = Offset.Zero
    }
}
