/*
 * Draws one homescreen app as an app-drawer item with a rounded-corner icon of radius
 * cornerRadius. The invoke flags are shifted: flatUI sets the dark background, flatUI2 becomes the
 * icon's flatUI, and dark becomes the icon's dark flag.
 */
package app.home3

import android.app.Activity
import androidx.compose.runtime.Composable
import app.apps.HomescreenApp
import app.performance.PerformanceComposables
import app.ui.badge.ShapeInfo
import app.ui.badge.ShapeName

class RoundedCornerGridContent(
    val cornerRadius: Int,
    val app: HomescreenApp,
    val activity: Activity
    ) {

    @Composable
    operator fun invoke(flatUI: Boolean, flatUI2: Boolean, dark: Boolean) {
        val shape = ShapeInfo(ShapeName.ROUNDED_CORNER, cornerRadius.toFloat())
        PerformanceComposables.AppDrawerItem(
            item = app,
            backgroundDark = flatUI,
            content = {
                AppGridOverlayContent(
                    activity = activity,
                    card = app,
                    shape = shape,
                    flatUI = flatUI2,
                    flatUI2 = dark
                ).invoke()
            }
        )
    }
}
