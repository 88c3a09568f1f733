/*
 * Keeps a System.nanoTime() reading taken when this object is first initialized.
 */
package app.timing

object StartTime {
    @JvmField
    val zero: Int = 0

    @JvmField
    val startNanos: Long = System.nanoTime()
}
