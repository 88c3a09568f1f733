/*
 * Sets a graphics layer's alpha to fully opaque or fully transparent, nothing in between.
 */
package app.chat

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerBlock(private val opaque: Boolean) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = if (opaque) 1f else 0f
    }
}
