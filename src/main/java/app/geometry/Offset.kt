/*
 * Packs a two-dimensional float point into one Long, so it can be passed without a wrapper object.
 * The x and y accessors unpack the two halves from raw float bits, and each operator or copy
 * repacks its results the same way.
 */
package app.geometry

import app.util.ComposeHelpers
import kotlin.math.sqrt

// x is stored in the high 32 bits and y in the low 32 bits of packedValue.
@JvmInline
value class Offset(val packedValue: Long) {

    inline val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    inline val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * Each operator unpacks both coordinates, does float math on them, and repacks them. y is
     * masked to 32 bits so that sign extension from its Int bits cannot overwrite x in the high
     * half.
     */
    operator fun minus(other: Offset): Offset =
        Offset((x - other.x).toRawBits().toLong() shl 32 or ((y - other.y).toRawBits().toLong() and 0xffffffffL))

    operator fun plus(other: Offset): Offset =
        Offset((x + other.x).toRawBits().toLong() shl 32 or ((y + other.y).toRawBits().toLong() and 0xffffffffL))

    operator fun times(operand: Float): Offset =
        Offset((x * operand).toRawBits().toLong() shl 32 or ((y * operand).toRawBits().toLong() and 0xffffffffL))

    /**
     * Division follows IEEE float rules, so dividing by 0f gives infinite or NaN coordinates and
     * does not throw.
     */
    operator fun div(operand: Float): Offset =
        Offset((x / operand).toRawBits().toLong() shl 32 or ((y / operand).toRawBits().toLong() and 0xffffffffL))

    /**
     * Euclidean length from the origin, for example (3, 4) gives 5.
     */
    fun getDistance(): Float = sqrt((x * x + y * y))

    /**
     * Unnamed arguments keep the current coordinate, so copy(y = 2f) changes only y.
     */
    fun copy(x: Float = this.x, y: Float = this.y): Offset =
        Offset(x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xffffffffL))

    // Sign bits are ignored when checking for the unspecified (NaN, NaN) value.
    override fun toString(): String =
        if ((packedValue and 0x7fffffff7fffffffL) != 0x7fc00000_7fc00000L) {
            "Offset(${ComposeHelpers.formatFloat(x)}, ${ComposeHelpers.formatFloat(y)})"
        } else {
            "Offset.Unspecified"
        }
}
