/*
 * Pointer input handler that checks each gesture for a secondary-button press and, if it finds
 * one, asks the owning gesture node to show a context menu at the first pointer change's position.
 */
package app.textmenu

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.isSecondaryPressed

class ContextMenuPointerHandler(val node: TextContextMenuGestureNode) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    val tryShowContextMenu = node::tryShowContextMenu
    // Requests the context menu where a secondary-button press happens.
    awaitEachGesture {
      // Only the first event of each gesture is inspected; once the block returns,
      // awaitEachGesture waits for all pointers to lift before it starts again.
      val event = awaitPointerEvent()
      if (event.buttons.isSecondaryPressed) {
        event.changes.firstOrNull()?.let { change -> tryShowContextMenu(change.position) }
      }
    }
  }
}
