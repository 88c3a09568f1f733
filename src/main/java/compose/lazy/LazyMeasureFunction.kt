package compose.lazy

import androidx.compose.ui.layout.MeasureResult

internal fun interface LazyMeasureFunction {
    /**
     * Constraints arrive packed into a single Long.
     */
    fun measure(
        receiver: LazyLayoutMeasureContext,
        constraints: Long,
    ): MeasureResult
}
