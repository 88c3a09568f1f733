/*
 * Binds a modifier, an installed app and a launch callback once, so each invoke renders AppIcon
 * for that app, passing colorOverride as modifierState and preventLaunch as state.
 */
package app.drawer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.apps.InstalledApp
import app.longpress.AppIcon

/**
 * Renders the [AppIcon] for an installed app.
 */
class InstalledAppsContentLambda(
    private val modifier: Modifier,
    private val app: InstalledApp,
    private val onLaunch: () -> Unit
) {
    @Composable
    fun invoke(interactionSource: Boolean, colorOverride: Boolean, preventLaunch: Boolean) {
        AppIcon(
            modifier,
            app = app,
            onLaunch = onLaunch,
            modifierState = colorOverride,
            state = preventLaunch
        )
    }
}
