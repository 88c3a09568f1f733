package app.ranges

/** A text range [start, end) packed in one Long: start in the high 32 bits, end in the low. */
object PackedRange {
    fun start(range: Long): Int = (range shr 32).toInt()

    fun end(range: Long): Int = (range and 0xffffffffL).toInt()

    fun length(range: Long): Int = end(range) - start(range)

    /** True when [other] lies wholly inside [range]. */
    fun contains(range: Long, other: Long): Boolean = start(range) <= start(other) && end(other) <= end(range)
}
