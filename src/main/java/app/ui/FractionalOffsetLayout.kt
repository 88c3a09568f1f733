/*
 * Measures one child with the incoming constraints, sizes itself to that child and places it
 * shifted by x and y times the child's own width and height.
 */
package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/** Layout that shifts its content by fractions of its own size; [rtlAware] mirrors x right-to-left. */
class FractionalOffsetLayout(private val x: Float, private val y: Float, private val rtlAware: Boolean) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) {
            // Offsets scale with the child's size and are rounded to whole pixels: width 200 and x
            // = -0.5 give dx = -100, half the width to the left.
            val dx = (placeable.width * x).roundToInt()
            val dy = (placeable.height * y).roundToInt()
            if (rtlAware) placeable.placeRelative(dx, dy) else placeable.place(dx, dy)
        }
    }
}
