/*
 * Traversable node keyed by EventImportance2, whose optional contextMenuState lambda createItemSet
 * calls to add menu items.
 */
package app.textmenu

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import compose.lazy.MultiCaseLambda

class TextContextMenuNode : Modifier.Node(), TraversableNode {
  var contextMenuState: MultiCaseLambda? = null

  override val traverseKey: Any
    get() = EventImportance2
}
