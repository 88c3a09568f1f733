/*
 * For mode 1 only, sets the layer alpha to one minus the state value, so 0.25 gives 0.75; other
 * modes leave alpha unchanged.
 */
package app.home3

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsAlphaBlock(
    @JvmField val mode: Int,
    @JvmField val alphaState: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        if (mode == 1) {
            scope.alpha = 1 - (alphaState.value as Number).toFloat()
        }
    }
}
