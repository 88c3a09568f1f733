package app.longpress

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Fills a triangle pointing up that spans the whole draw area. In a 20×10 area the apex is at (10,
 * 0) and the base runs from (0, 10) to (20, 10).
 */
class CanvasTriangle(
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val trianglePath = Path().apply {
                // Move to the starting point (bottom-left corner)
                moveTo(0f, size.height)

                // Draw a line to the top-middle point to form the slant side of the triangle
                lineTo((size.width / 2), 0f)

                // Draw a line to the bottom-right corner
                lineTo(size.width, size.height)

                // Close the path to create a closed triangle
                close()
            }
            drawPath(trianglePath, color)
        }
    }
}
