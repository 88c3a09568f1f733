package app.apps

/**
 * Defaults describe a single one-by-one cell at row 0, column 0.
 */
abstract class GridCell(
    open val rowSpan: Int = 1,
    open val colSpan: Int = 1,
    open val rowCount: Int = 1,
    open val row: Int = 0,
    open val col: Int = 0
) {
    // Two 0f floats packed into one Long, the first in the high 32 bits
    var sizeBits: Long = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
    var extraBits: Long = 0
}
