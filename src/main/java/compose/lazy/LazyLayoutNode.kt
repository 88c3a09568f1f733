/*
 * Adds no members of its own to the interface it extends.
 */
package compose.lazy

internal interface LazyLayoutNode : androidx.compose.ui.layout.t_2
