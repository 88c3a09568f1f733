/*
 * Supplies toolbar menu data and anchor bounds to a menu provider. While attached, the node
 * registers itself as its session holder's owner, computes bounds through positionCalculator and
 * caches them. Menu items come from a derived state over createItemSet.
 */
package app.textmenu

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import app.textmenu.data.TextContextMenuData
import app.textmenu.provider.TextContextMenuDataProvider
import kotlinx.coroutines.Job

class TextContextMenuToolbarHandlerNode(
        var sessionHolder: SessionHolder,
        var onShowStart: (suspend () -> Unit)?,
        var onShowFailed: (suspend () -> Unit)?,
        var positionCalculator: (LayoutCoordinates) -> Rect
) : DelegatingNode(), CompositionLocalConsumerModifierNode, TextContextMenuDataProvider {
  var showJob: Job? = null
  val menuData: State<TextContextMenuData> = derivedStateOf { createItemSet(this@TextContextMenuToolbarHandlerNode) }
  var cachedBounds = Rect.Zero

  override fun contextMenuAnchorBounds(destinationCoordinates: LayoutCoordinates): Rect {
    // Once detached, the last calculated bounds are reused.
    if (!isAttached) {
      return cachedBounds
    }
    // Example: bounds (0, 0, 100, 40) computed while attached are returned unchanged by every call
    // after detach; before any attached call, Rect.Zero is returned.
    return positionCalculator(destinationCoordinates).also { cachedBounds = it }
  }

  override fun onAttach() {
    sessionHolder.owner = this
  }

  override fun onDetach() {
    sessionHolder.owner = null
  }

  override fun data(): TextContextMenuData = menuData.value

  override fun position(destinationCoordinates: LayoutCoordinates): Offset =
          contextMenuAnchorBounds(destinationCoordinates).center
}
