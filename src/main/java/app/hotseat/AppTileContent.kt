/*
 * Builds a composable lambda that draws one app's icon centered in a wrap-content box, shaped with
 * rounded corners.
 */
package app.hotseat

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.apps.HotseatApp
import app.longpress.AppIcon
import app.ui.badge.ShapeInfo
import app.ui.badge.ShapeName

/**
 * The lambda ignores its first Boolean; the second is passed as enabled and the third as selected.
 */
fun appTileContent(
    holder: Activity,
    app: HotseatApp,
    cornerRadius: Int,
): @Composable (Boolean, Boolean, Boolean) -> Unit = { _, isSelected, isFocused ->
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The integer radius becomes dp directly, so a cornerRadius of 12 gives 12.dp corners.
        AppIcon(
            activity = holder,
            app = app,
            shapeInfo = ShapeInfo(
                shapeName = ShapeName.ROUNDED_CORNER,
                shapeSize = cornerRadius.dp,
            ),
            enabled = isSelected,
            selected = isFocused,
        )
    }
}
