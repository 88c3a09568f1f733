/*
 * Graphics-layer block that mirrors content horizontally by setting scaleX to -1 when flipped, and
 * to 1 otherwise.
 */
package app.chat

import androidx.compose.ui.graphics.GraphicsLayerScope

class RotationLayerBlock(private val flipped: Boolean) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = if (flipped) -1f else 1f
    }
}
