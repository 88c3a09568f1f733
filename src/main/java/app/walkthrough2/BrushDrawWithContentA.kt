/*
 * Content-draw callback that draws the content first, then overlays a brush-filled rectangle on
 * it.
 */
package app.walkthrough2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class BrushDrawWithContentA(
    private val brush: Brush,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        // With no size or offset, the rectangle fills the whole draw area.
        drawScope.drawRect(
            brush = brush,
        )
    }
}
