package app.search.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import app.apps.InstalledApp
import app.ui.ColorUtils
import app.ui.badge.ShapeInfo

/**
 * Forwards all three arguments unchanged to ColorUtils.SearchScreen.
 */
@Composable
fun SearchScreenContent(
    activity: Activity,
    viewModelActivity: InstalledApp,
    navigator: ShapeInfo
) {
    ColorUtils.SearchScreen(
        activity = activity,
        viewModelActivity = viewModelActivity,
        navigator = navigator
    )
}
