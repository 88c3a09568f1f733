/*
 * Traversable node sharing the EventImportance2 key; createItemSet skips it because it is not a
 * TextContextMenuNode.
 */
package app.textmenu

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

class TextContextMenuSemanticsNode : Modifier.Node(), TraversableNode {
  override val traverseKey: Any
    get() = EventImportance2
}
