/*
 * Describes an immutable float rectangle by its left, top, right and bottom edges. It derives the
 * corner, center and size as packed Offset and Size2 values, answers containment and overlap
 * questions, and builds new rectangles by intersecting or translating.
 */
package app.geometry

import app.util.ComposeHelpers

data class Rect2(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    val topLeft: Offset
        inline get() = Offset(left.toRawBits().toLong() shl 32 or (top.toRawBits().toLong() and 0xffffffffL))

    /**
     * The midpoint of each axis, for example left 10 and right 30 give x = 20 / 2 + 10 = 20.
     */
    val center: Offset
        inline get() = Offset(
            ((right - left) / 2.0f + left).toRawBits().toLong() shl 32 or (((bottom - top) / 2.0f + top).toRawBits().toLong() and 0xffffffffL)
        )

    val size: Size2
        inline get() = Size2((right - left).toRawBits().toLong() shl 32 or ((bottom - top).toRawBits().toLong() and 0xffffffffL))

    /**
     * Half-open test: points on the left or top edge are inside, but points on the right or bottom
     * edge are not.
     */
    fun contains(offset: Offset): Boolean = offset.x >= left &&
            offset.x < right &&
            offset.y >= top &&
            offset.y < bottom

    /**
     * Disjoint inputs give inverted edges, so callers check isEmpty on the result.
     */
    fun intersect(other: Rect2): Rect2 = Rect2(
        maxOf(left, other.left),
        maxOf(top, other.top),
        minOf(right, other.right),
        minOf(bottom, other.bottom)
    )

    val isEmpty: Boolean
        inline get() = left >= right || top >= bottom

    /**
     * The comparisons are strict, so rectangles that only share an edge, such as right 10 against
     * left 10, do not overlap.
     */
    fun overlaps(other: Rect2): Boolean = (
            left < other.right && other.left < right &&
                    top < other.bottom && other.top < bottom
            )

    fun translate(dx: Float, dy: Float): Rect2 = Rect2(
        left = left + dx,
        top = top + dy,
        right = right + dx,
        bottom = bottom + dy
    )

    /**
     * Same shift as the dx/dy overload, taking the amounts from the offset's x and y.
     */
    fun translate(offset: Offset): Rect2 = Rect2(
        left + offset.x,
        top + offset.y,
        right + offset.x,
        bottom + offset.y
    )

    companion object {
        val Zero: Rect2 = Rect2(0.0f, 0.0f, 0.0f, 0.0f)
    }

    override fun toString(): String = "Rect.fromLTRB(${ComposeHelpers.formatFloat(left)}, " +
            "${ComposeHelpers.formatFloat(top)}, ${ComposeHelpers.formatFloat(right)}, ${ComposeHelpers.formatFloat(bottom)})"
}
