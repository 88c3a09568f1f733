/*
 * Shows a warning icon from the banner, falling back to a built 24 dp triangle with a cut-out
 * exclamation mark, tinted yellow at 0.7 alpha.
 */
package app.drawer

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@Composable
fun WarningIconContent(banner: DefaultBannerNag?) {
    // Icon and tint fall back separately, so a banner that supplies only an icon still gets the
    // yellow tint.
    Icon(
        imageVector = banner?.icon ?: ImageVector.Builder(
            name = "Outlined.Warning",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).path(
            fill = SolidColor(Color.Black)
        ) {
            // Triangle with its base from (1,21) to (23,21) and its apex at (12,2).
            moveTo(1.0f, 21.0f)
            horizontalLineToRelative(22.0f)
            lineTo(12.0f, 2.0f)
            lineTo(1.0f, 21.0f)
            close()
            // A 2 by 2 dot, traced against the triangle's winding so that the nonzero fill leaves
            // a hole.
            moveTo(13.0f, 18.0f)
            horizontalLineToRelative(-2.0f)
            verticalLineToRelative(-2.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(2.0f)
            close()
            // A 2 by 4 bar from y 10 to 14, also left as a hole.
            moveTo(13.0f, 14.0f)
            horizontalLineToRelative(-2.0f)
            verticalLineToRelative(-4.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(4.0f)
            close()
        }.build(),
        contentDescription = "Warning",
        tint = banner?.iconTint ?: Color.Yellow.copy(alpha = 0.7f)
    )
}
