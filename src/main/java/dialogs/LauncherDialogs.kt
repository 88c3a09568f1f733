/*
 * Shows a dialog for the item pending selection on the home or all-apps screen, rendering
 * ToggleShortcutContent only when the view model's pending pair is flagged true, holds a HomeItem
 * and its app info resolves.
 */
package dialogs

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import app.apps.InstalledApp
import androidx.compose.ui.unit.dp
import app.apps.HomeItem
import app.calibration.LocalCalibration
import app.ui.badge.ShapeInfo
import app.longpress.AppLongPressViewModel
import app.longpress.resolveAppInfo
import app.screen.AppScreen

@Composable
fun ShowAddShortcutDialog(
    appScreen: AppScreen,
    activity: Activity,
    shapeConfig: ShapeInfo = ShapeInfo(shapeRadiusPercent = 80, shapeSize = LocalCalibration.current.actualAppIconSize.dp),
    onShortcutAdded: (HomeItem) -> Unit
) {
    val appLongPressViewModel: AppLongPressViewModel = hiltViewModel()
    // remember has no key, so the state picked on first composition is kept even if appScreen
    // later changes; other screens get a local Pair(false, null) that never opens the dialog.
    val pendingAppItem by remember {
        when (appScreen) {
            AppScreen.HOME_SCREEN -> appLongPressViewModel.pendingHomeItemState
            AppScreen.ALL_APP_SCREEN -> appLongPressViewModel.pendingAppState
            else -> mutableStateOf(Pair(false, null))
        }
    }

    if (pendingAppItem.first) {
        val homeItem = pendingAppItem.second as HomeItem?
        if (homeItem != null) {
            val appInfo: InstalledApp? = resolveAppInfo(homeItem)
            if (appInfo != null) Dialog(onDismissRequest = { appLongPressViewModel.setAppSelected(false, homeItem) }) {
                ToggleShortcutContent(
                    viewModel = appLongPressViewModel,
                    appItem = homeItem,
                    context = activity,
                    appInfo = appInfo,
                    layoutConfig = shapeConfig,
                    onSuccess = onShortcutAdded
                )
            }
        }
    }
}
