/*
 * Draws a thumbs-down icon by turning the thumbs-up drawable upside down. It is filled when the
 * shared selected state is true and outlined otherwise, and tinted onPrimaryContainer.
 */
package app.faq

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

internal class ThumbDownIcon(
    private val selected: State<Boolean>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Reading selected.value during composition subscribes this icon to the state, so toggling
        // it recomposes and swaps the filled and outlined forms.
        val drawable =
            if (selected.value) {
                Icons.Filled.ThumbUp

            } else {
                Icons.Outlined.ThumbUp
            }
        val tint = MaterialTheme.colorScheme.onPrimaryContainer

        // layer transform for the icon, created once and remembered
        val layerBlock = remember<GraphicsLayerScope.() -> Unit> { { rotationZ = 180f } }

        // A 180-degree rotationZ turns the up drawable into a down one. Because the rotation is
        // applied in the layer, the layout size stays unchanged.
        Icon(
            drawable,
            "Thumb down",
            Modifier.graphicsLayer(layerBlock),
            tint
        )
    }
}
