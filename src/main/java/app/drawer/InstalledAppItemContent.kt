/*
 * Holds an activity and two pager states so each call renders AppDrawerHeader for the given
 * installed app, passing the app, the activity, then the label and selection pager states.
 */
package app.drawer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.apps.InstalledApp

/**
 * Delegates to [AppDrawerHeader] to render an installed app item.
 */
class InstalledAppItemContent(
    private val modifier: androidx.activity.ComponentActivity,
    private val labelState: PagerState,
    private val selectionState: PagerState
) {
    @Composable
    fun invoke(installedApp: InstalledApp) {
        AppDrawerHeader(
            installedApp,
            modifier,
            labelState,
            selectionState
        )
    }
}
