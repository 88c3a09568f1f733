package app.packing

/** Packs a range as app.ranges.PackedRange reads it. */
object RangePacker {
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
