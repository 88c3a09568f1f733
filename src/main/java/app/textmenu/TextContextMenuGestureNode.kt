/*
 * Turns secondary-button presses into context menu requests. The node hands pointer input to a
 * delegated ContextMenuPointerHandler and records its layout coordinates on each placement. On a
 * press it launches a coroutine that runs showMenuAction and passes the provider a position
 * provider. That provider reads the recorded coordinates only when asked, so the menu can be
 * positioned only after the node is placed.
 */
package app.textmenu

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.currentValueOf
import app.textmenu.data.TextContextMenuData
import app.textmenu.provider.LocalTextContextMenuProvider
import app.textmenu.provider.TextContextMenuDataProvider
import kotlinx.coroutines.launch

class TextContextMenuGestureNode(
        var showMenuAction: (suspend () -> Unit)?
) : DelegatingNode(), CompositionLocalConsumerModifierNode, LayoutAwareModifierNode {
  /**
   * The coordinates of this node, used to place the menu relative to the gesture.
   */
  val anchorState = mutableStateOf<LayoutCoordinates?>(null, neverEqualPolicy())

  init {
    delegate(SuspendingPointerInputModifierNode(ContextMenuPointerHandler(this)))
  }

  override fun onPlaced(coordinates: LayoutCoordinates) {
    // With neverEqualPolicy, each assignment notifies readers, even when the same coordinates
    // instance is set again.
    anchorState.value = coordinates
  }

  fun tryShowContextMenu(offset: Offset) {
    // Without a provided LocalTextContextMenuProvider the press is ignored; currentValueOf needs
    // the node to be attached.
    val provider = currentValueOf(LocalTextContextMenuProvider) ?: return
    val positionProvider = ContextMenuPositionProvider(offset)
    // Launched in the node's coroutineScope, so the request is cancelled when the node detaches.
    coroutineScope.launch {
      tryShowContextMenuCoroutine(this@TextContextMenuGestureNode, provider, positionProvider)
    }
  }

  inner class ContextMenuPositionProvider(
          /**
           * The point, local to the anchor, that the user gestured on.
           */
          val anchorOffset: Offset
  ) : TextContextMenuDataProvider {
    override fun contextMenuAnchorBounds(destinationCoordinates: LayoutCoordinates): Rect =
            Rect(position(destinationCoordinates), Size.Zero)

    override fun data(): TextContextMenuData = createItemSet(this@TextContextMenuGestureNode)

    override fun position(destinationCoordinates: LayoutCoordinates): Offset {
      val anchor = anchorState.value
              ?: error("Tried to open context menu before the anchor was placed.")
      // Maps the gesture point from the anchor's space into the caller's; for example, offset (10,
      // 5) on an anchor placed at (100, 200) in the destination gives (110, 205).
      return destinationCoordinates.localPositionOf(anchor, anchorOffset)
    }
  }
}
