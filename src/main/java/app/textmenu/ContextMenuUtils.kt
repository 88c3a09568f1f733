/*
 * Assembles context menu data in two phases: a descendant traversal keyed by EventImportance2 lets
 * every TextContextMenuNode write into one shared builder, then a single pass over the builder's
 * components produces the final list.
 */
package app.textmenu

import androidx.collection.MutableObjectList
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants
import app.textmenu.builder.TextContextMenuBuilderScope
import app.textmenu.data.TextContextMenuComponent
import app.textmenu.data.TextContextMenuData
import app.textmenu.data.TextContextMenuSeparator

/**
 * Collects the menu components of all menu nodes below [node], applies the collected filters and
 * drops leading, repeated and trailing separators.
 */
fun createItemSet(node: DelegatableNode): TextContextMenuData {
  val builder = TextContextMenuBuilderScope()
  val addFilter = builder::addFilter
  // Nodes with this key that are not TextContextMenuNode, or whose contextMenuState is null, add
  // nothing; the traversal never stops early.
  node.traverseDescendants(EventImportance2) { child ->
    (child as? TextContextMenuNode)?.contextMenuState?.invoke(builder, addFilter)
    TraverseDescendantsAction.ContinueTraversal
  }

  val components = MutableObjectList<TextContextMenuComponent>()
  var previous: TextContextMenuComponent? = null
  var atStart = true
  builder.components.forEach { component ->
    if (atStart && component == TextContextMenuSeparator) {
      return@forEach
    }
    atStart = false
    // Example: [Sep, A, Sep, Sep, B, Sep] drops the leading and repeated separators to give [A,
    // Sep, B, Sep], and the trailing one is removed below.
    if (component == TextContextMenuSeparator && previous == TextContextMenuSeparator) {
      return@forEach
    }
    // Separators skip the filters; any other component is kept only if every filter returns true
    // for it.
    if (component != TextContextMenuSeparator && builder.filters.any { filter -> !filter(component) }) {
      return@forEach
    }
    components.add(component)
    previous = component
  }
  // Repeats were already skipped, so at most one trailing separator remains; an empty list is left
  // unchanged.
  if (components.lastOrNull() == TextContextMenuSeparator) {
    components.removeAt(components.lastIndex)
  }
  return TextContextMenuData(components.asList())
}
