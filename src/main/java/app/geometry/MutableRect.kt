/*
 * Holds a mutable rectangle that callers narrow in place by intersecting it with successive
 * bounds, then test for emptiness or print. All edges start at 0, so a fresh instance clipped by
 * (-5, -5, 10, 10) stays (0, 0, 0, 0).
 */
package app.geometry

import app.util.ComposeHelpers

class MutableRect {
    var left: Float = 0f
    var top: Float = 0f
    var right: Float = 0f
    var bottom: Float = 0f

    // Shrinks this rectangle to its intersection with the given bounds.
    fun update(newLeft: Float, newTop: Float, newRight: Float, newBottom: Float) {
        left = maxOf(newLeft, left)
        top = maxOf(newTop, top)
        right = minOf(newRight, right)
        bottom = minOf(newBottom, bottom)
    }

    /**
     * A rectangle is empty once clipping makes an edge meet or cross its opposite edge, such as
     * left 8 and right 8.
     */
    fun isEmpty(): Boolean = (left >= right) or (top >= bottom)
    override fun toString(): String = "MutableRect(${ComposeHelpers.formatFloat(left)}, ${ComposeHelpers.formatFloat(top)}, ${ComposeHelpers.formatFloat(
        right
    )}, ${ComposeHelpers.formatFloat(bottom)})"
}
