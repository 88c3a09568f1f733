/*
 * Single-method measure callback that takes a measure context and constraints packed into a Long.
 */
package compose.lazy

internal fun interface LazyMeasureFunction {
    fun measure(
        receiver: LazyLayoutMeasureContext,
        constraints: Long,
    ): c1.B_2
}
