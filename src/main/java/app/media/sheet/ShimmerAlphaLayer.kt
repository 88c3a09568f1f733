/*
 * A graphics layer block that sets the layer's alpha to 0.99.
 */
package app.media.sheet

import androidx.compose.ui.graphics.GraphicsLayerScope

object ShimmerAlphaLayer : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = 0.99f
    }
}
