/*
 * Modifier node that carries a replaceable PrefetchState. It identifies itself to traversal with a
 * fixed string, so every instance has the same traverseKey.
 */
package compose.lazy

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

internal class TraversablePrefetchNode : Modifier.Node, TraversableNode {
    var state: PrefetchState

    constructor(state: PrefetchState) {
        this.state = state
    }

    val name = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode"

    override val traverseKey: Any
        get() = this.name
}
