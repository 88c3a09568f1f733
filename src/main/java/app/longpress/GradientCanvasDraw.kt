/*
 * Paints a top-anchored vertical fade from baseColor at 70% alpha through 50% to transparent
 * across the full width, reading the provider again on every draw.
 */
package app.longpress

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class GradientCanvasDraw(
    private val alphaProvider: () -> Float,
    private val baseColor: Long,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val alpha = alphaProvider()
        val colors =
            listOf(
                Color(baseColor.toULong()).copy(alpha = 0.7f),
                Color(baseColor.toULong()).copy(alpha = 0.5f),
                Color.Transparent,
            )
        // The provided value is both the gradient's end and the height of the painted area
        val brush = Brush.verticalGradient(colors = colors, startY = 0f, endY = alpha)
        // Example: a provider value of 300 fills y 0 to 300 with colour stops at 0, 150 and 300,
        // leaving the rest of the canvas unpainted.
        scope.drawRect(brush = brush, size = Size(scope.size.width, alpha))
    }
}
