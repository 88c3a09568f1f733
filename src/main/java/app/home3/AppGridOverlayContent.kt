/*
 * Holds one homescreen app's drawing parameters, so that calling the object draws it later; invoke
 * forwards them to AppIcon, with flatUI2 passed as dark.
 */
package app.home3

import android.app.Activity
import androidx.compose.runtime.Composable
import app.apps.HomescreenApp
import app.longpress.AppIcon
import app.ui.badge.ShapeInfo

class AppGridOverlayContent(
    val activity: Activity,
    val card: HomescreenApp,
    val shape: ShapeInfo,
    val flatUI: Boolean,
    val flatUI2: Boolean
    ) {

    @Composable
    operator fun invoke() {
        AppIcon(
            context = activity,
            app = card,
            shape = shape,
            flatUI = flatUI,
            dark = flatUI2
        )
    }

}
