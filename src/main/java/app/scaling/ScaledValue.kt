package app.scaling

/** A size packed in one Long: its unit in the high 32 bits, its Float magnitude in the low. */
object ScaledValue {
    fun magnitude(value: Long): Float = Float.fromBits((value and 0xffffffffL).toInt())

    /** [value]'s unit with the new [magnitude]. */
    fun withMagnitude(magnitude: Float, value: Long): Long =
        (value and 0xffffffffL.inv()) or (magnitude.toRawBits().toLong() and 0xffffffffL)
}
