/*
 * Wraps caller content in a fixed-size box that is clipped to the given shape, filled with
 * shapeColor and clickable. It then passes that box to BadgeComposables.drawBadgedContent, so a
 * count badge in badgeColor (red by default) can sit over its top-end corner.
 */
package app.ui.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object BadgeDrawer {

    @Composable
    fun drawBadge(
        shape: RoundedCornerShape,
        content: @Composable () -> Unit,
        shapeSize: Dp,
        shapePadding: Dp,
        shapeColor: Color,
        minSize: Int,
        badgeColor: Color = Color.Red,
        onClick: () -> Unit
    ) {
        // Remembered so the same source survives recomposition; paired with a null indication,
        // clicks show no visual feedback.
        val interactionSource = remember { MutableInteractionSource() }
        BadgeComposables.drawBadgedContent(minSize, badgeColor) {
            // Padding is applied before clickable, so the tap target is the inner area inside
            // shapePadding rather than the whole shape. Applying clip before background keeps the
            // fill within the rounded outline.
            Box(
                modifier = Modifier
                    .size(shapeSize)
                    .clip(shape)
                    .background(shapeColor)
                    .padding(shapePadding)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null, // disables the default ripple effect
                        onClick = onClick
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    }
}
