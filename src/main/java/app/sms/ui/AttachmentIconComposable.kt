/*
 * Draws an add-in-circle outline icon at 34 dp in the accent color. The first call builds the
 * vector from three subpaths and stores it in a field on the object, so later calls go straight to
 * the Icon. The cache is a plain field rather than Compose state, so a rebuilt icon does not
 * trigger recomposition.
 */
package app.sms.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.ui.theme.AccentColor

object AttachmentIconComposable {

    // Cache the vector icon so it's not recreated on every call
    private var cachedIcon: ImageVector? = null

    val instance: @Composable () -> Unit = {
        // Cache to reuse the vector icon
        var icon = cachedIcon
        if (icon == null) {
            // A 24 dp default size with a 24-unit viewport maps one path unit to one dp, and the
            // Icon modifier then scales the result to 34 dp.
            val builder = ImageVector.Builder(
                name = "Rounded.AddCircleOutline",
                defaultWidth = 24.0F.dp,
                defaultHeight = 24.0F.dp,
                viewportWidth = 24.0F,
                viewportHeight = 24.0F,
            )
            val path = PathBuilder().apply {
                // The first subpath is the plus sign, traced from (12,7). Its bars are 2 units
                // wide with rounded ends and span 7 to 17 on both axes.
                moveTo(12.0F, 7.0F)
                curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F)
                verticalLineToRelative(3.0F)
                lineTo(8.0F, 11.0F)
                curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F)
                reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F)
                horizontalLineToRelative(3.0F)
                verticalLineToRelative(3.0F)
                curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F)
                reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F)
                verticalLineToRelative(-3.0F)
                horizontalLineToRelative(3.0F)
                curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F)
                reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F)
                horizontalLineToRelative(-3.0F)
                lineTo(13.0F, 8.0F)
                curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
                close()
                // The second subpath is the outer circle of radius 10 around (12,12), drawn as
                // four quarter curves.
                moveTo(12.0F, 2.0F)
                curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
                reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F)
                reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F)
                reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F)
                close()
                // The third subpath is an inner circle of radius 8. It winds opposite to the outer
                // circle and the plus, so under the default non-zero fill it becomes a hole, while
                // the plus inside it stays filled.
                moveTo(12.0F, 20.0F)
                curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F)
                reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F)
                reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F)
                reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F)
                close()
            }
            // The black fill does not show on screen, because Icon's tint recolors the whole
            // vector.
            builder.addPath(pathData = path.nodes, fill = SolidColor(Color.Black))
            icon = builder.build()
            // Save to cache
            cachedIcon = icon
        }
        Icon(
            imageVector = icon,
            contentDescription = "Attachment icon",
            modifier = Modifier.size(34.dp),
            tint = AccentColor,
        )
    }
}
