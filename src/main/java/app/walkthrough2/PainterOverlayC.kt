/*
 * Creates a draw lambda that draws the content, then the given bitmap over it at the origin.
 */
package app.walkthrough2

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

fun PainterOverlayC(image: ImageBitmap): ContentDrawScope.() -> Unit {
    return {
        drawContent()
        drawImage(image)
    }
}
