/*
 * Holds a rectangle together with a separate corner radius for each corner, and exposes its width
 * and height. Most of its logic is in toString, which prints the shortest form that still
 * describes all four corners: one radius, one x and y pair, or every corner listed.
 */
package app.geometry

import app.corner.Radius
import app.shape.createRoundRect
import app.util.ComposeHelpers

data class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftRadius: Radius,
    val topRightRadius: Radius,
    val bottomRightRadius: Radius,
    val bottomLeftRadius: Radius
) {

    inline val width: Float
        get() = right - left

    inline val height: Float
        get() = bottom - top

    companion object {
        private val Zero = createRoundRect(0.0f, 0.0f, 0.0f, 0.0f, Radius(0L))
    }

    override fun toString(): String {
        val rect = "${ComposeHelpers.formatFloat(left)}, ${ComposeHelpers.formatFloat(top)}, ${ComposeHelpers.formatFloat(right)}, ${ComposeHelpers.formatFloat(
            bottom
        )}"
        // The compact forms are used only when all four corner radii compare equal.
        if (
            topLeftRadius == topRightRadius &&
            topRightRadius == bottomRightRadius &&
            bottomRightRadius == bottomLeftRadius
        ) {
            // The radius packs x in the high 32 bits and y in the low 32 bits.
            val radiusX = Float.fromBits((topLeftRadius.packedValue shr 32).toInt())
            val radiusY = Float.fromBits((topLeftRadius.packedValue and 0xffffffffL).toInt())
            // A NaN radius never equals itself, so it falls through to the x and y form. Equal
            // radii of (4, 4) print as "radius=4".
            if (radiusX == radiusY) {
                val radius = ComposeHelpers.formatFloat(radiusX)
                return "RoundRect(rect=$rect, radius=$radius)"
            }
            return "RoundRect(rect=$rect, x=${ComposeHelpers.formatFloat(radiusX)}, y=${ComposeHelpers.formatFloat(radiusY)})"
        }
        // Differing corners fall back to each Radius's own string form.
        val topLeft = topLeftRadius.toString()
        val topRight = topRightRadius.toString()
        val bottomRight = bottomRightRadius.toString()
        val bottomLeft = bottomLeftRadius.toString()
        return "RoundRect(rect=$rect, topLeft=$topLeft, topRight=$topRight, " +
                "bottomRight=$bottomRight, bottomLeft=$bottomLeft)"
    }
}
