/*
 * Adapter that shows an app icon on the search screen, renaming its inputs: viewModelActivity
 * becomes app and navigator becomes shapeInfo.
 */
package app.search.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import app.apps.InstalledApp
import app.longpress.AppIcon
import app.ui.badge.ShapeInfo

/**
 * Forwards all three arguments unchanged to AppIcon.
 */
@Composable
fun SearchScreenContent(
    activity: Activity,
    viewModelActivity: InstalledApp,
    navigator: ShapeInfo
) {
    AppIcon(
        activity = activity,
        app = viewModelActivity,
        shapeInfo = navigator
    )
}
