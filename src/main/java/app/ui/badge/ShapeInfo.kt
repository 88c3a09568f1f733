/*
 * Bundles the styling of a badge background shape; shapeSize is the only value a caller must
 * supply.
 */
package app.ui.badge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ShapeInfo(
    val shapeName: ShapeName = ShapeName.ROUNDED_CORNER,
    val shapeRadiusPercent: Int = 35,
    val shapeColor: Color? = null,
    val shapeSize: Dp,
    val shapePadding: Dp = 6.dp,
    val borderColor: Color = Color.White,
)
