/*
 * Stores in visibleState whether the point position + extent (both packed offsets) falls inside
 * the argument's window bounds. The argument must be LayoutCoordinates, otherwise the cast throws.
 */
package app.drag

import androidx.compose.runtime.MutableState

import androidx.compose.ui.geometry.Offset

import androidx.compose.ui.layout.LayoutCoordinates

import androidx.compose.ui.layout.boundsInWindow

class DragHitCheck(
    val position: Long,
    val extent: Long,
    val visibleState: MutableState<Boolean>
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val coordinates = o as LayoutCoordinates
        val contains = coordinates.boundsInWindow().contains(Offset(position) + Offset(extent))
        visibleState.value = contains
        return Unit
    }
}
