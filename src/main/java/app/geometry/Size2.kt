/*
 * Stores a width and height as two raw float halves of one Long, the same layout Offset uses. A
 * fixed Unspecified bit pattern marks a size with no value.
 */
package app.geometry

import app.util.ComposeHelpers

@JvmInline
value class Size2(val packedValue: Long) {

    inline val width: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    inline val height: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    // Smaller of the absolute width and height; the sign bits are masked off.
    val minDimension: Float
        get() = minOf(
            Float.fromBits(((packedValue shr 32) and 0x7fffffffL).toInt()),
            Float.fromBits((packedValue and 0x7fffffffL).toInt())
        )

    /**
     * Unspecified is checked first because it holds no usable dimensions. A width of 0 or below
     * also makes the size empty, for example (0, 10).
     */
    fun isEmpty(): Boolean = packedValue == Unspecified || width <= 0f || height <= 0f

    companion object {
        const val Unspecified    = 0x7fc00000_7fc00000
    }

    override fun toString(): String =
        if (packedValue != Unspecified) {
            "Size(${ComposeHelpers.formatFloat(width)}, ${ComposeHelpers.formatFloat(height)})"
        } else {
            "Size.Unspecified"
        }
}
