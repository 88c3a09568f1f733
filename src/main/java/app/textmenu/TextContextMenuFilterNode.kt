/*
 * Delegating modifier node that can read composition locals and holds an optional, mutable filter
 * state.
 */
package app.textmenu

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode

class TextContextMenuFilterNode : DelegatingNode(), CompositionLocalConsumerModifierNode {
  var filterState: FilterState? = null
}
