/*
 * Renders one installed app as an icon on the home screen by passing its arguments straight
 * through to AppIcon, tagged with the home-screen value.
 */
package app.widgets.clock

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.longpress.AppIcon
import app.apps.InstalledApp
import app.ui.badge.ShapeInfo
import app.analytics.AppListSource
import app.screen.AppScreen

@Composable
fun HomeScreenContent(
    context: Context,
    installedApp: InstalledApp,
    iconActions: AppListSource,
    black: ShapeInfo,
    enableSafeSystemGestures: Boolean
) {

    // The context must be a ComponentActivity, because the cast here throws for any other Context.
    AppIcon(
        context as ComponentActivity,
        installedApp,
        screen = AppScreen.HOME_SCREEN,
        iconActions,
        black,
        enableSafeSystemGestures,
        false,
    )
}
