/*
 * Shared empty arrays sit beside binary searches over Int and Long arrays, and the two searches
 * take their arguments in different orders.
 */
package app.util

/**
 * Binary search over the first `size` elements of a sorted array.
 * A miss returns the inverted insertion point.
 */
object ArraySearch {
    @JvmField
    val emptyIntArray = IntArray(0)

    @JvmField
    val emptyLongArray = LongArray(0)

    @JvmField
    val emptyObjectArray = arrayOfNulls<Any?>(0)

    @JvmStatic
    fun binarySearchInt(size: Int, target: Int, array: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val cur = array[mid]
            when {
                cur < target -> lo = mid + 1
                cur > target -> hi = mid - 1
                else -> return mid
            }
        }
        // Searching [1, 3, 5] for 4 ends with lo = 2 and returns -3; a size of 0 returns -1.
        return lo.inv()
    }

    @JvmStatic
    fun binarySearchLong(array: LongArray, size: Int, target: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val cur = array[mid]
            when {
                cur < target -> lo = mid + 1
                cur > target -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }
}
