/*
 * Builds the long-press menu for one home item and shows one of three views chosen by UiState
 * flags: the action card, the owner-app uninstall dialog or the disable-home-screen dialog. The
 * card's callbacks reach the view model, the coroutine scope and those flags.
 * AppUninstaller.disableHomeScreen sets searchVisible, which recomposes this function into the
 * disable dialog.
 */
package app.longpress

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.apps.HomeItem
import app.apps.InstalledApp
import app.calibration.LocalCalibration
import app.settings.LocalReaderSettings
import dialogs.DisableHomeScreenContinuation
import dialogs.showDisableLauncherDialog
import kotlinx.coroutines.launch

/**
 * The long-press card of [item]: AppActionsCard's app info, add or remove shortcut and uninstall
 * rows; once the owner app's uninstall is chosen, UninstallOwnerAppDialog in its place, and once its
 * "Disable Home Screen" is chosen, the disable dialog.
 */
@Composable
fun AppActionsCardContent(activity: Activity, appInfo: InstalledApp, item: HomeItem, viewModel: AppLongPressViewModel, onDismiss: () -> Unit) {
    // Work launched in this scope, such as adding a shortcut, is cancelled if the card leaves
    // composition.
    val scope = rememberCoroutineScope()
    // UiState is remembered once per card, so its flags survive recomposition.
    val uiState = remember { UiState() }
    val settings = LocalReaderSettings.current
    // The grid is read here, during composition, because the add-shortcut lambda runs later,
    // outside composition, where it cannot read the local.
    val gridInfo = LocalCalibration.current.gridInfo
    // This is keyed on appInfo, so a different app recomputes it. It stays a MutableState because
    // AppActionsCard takes it as showShortcutPrompt.
    val isOwnerApp = remember(appInfo) { mutableStateOf(appInfo.packageName == activity.packageName) }
    // Other apps can always be uninstalled, but the owner app only when allowUninstall is on. For
    // example, the owner app with allowUninstall false gives false.
    val canUninstall = remember(appInfo, settings) { derivedStateOf { !isOwnerApp.value || settings.allowUninstall } }
    // This flag is checked first, so if both flags were set the uninstall dialog would win, and
    // the card is not drawn.
    if (uiState.homeVisible.value) {
        UninstallOwnerAppDialog(onDismiss, appInfo)
        return
    }
    // Its "Disable" turns the home screen off (DisableHomeScreenContinuation) and closes the card.
    if (uiState.searchVisible.value) {
        // This state is remembered inside the branch, so the checkbox resets each time the disable
        // dialog opens again.
        val dontShowAgain = remember { mutableStateOf(false) }
        showDisableLauncherDialog(
            onConfirm = { DisableHomeScreenContinuation("LongPress", onDismiss, activity, dontShowAgain) },
            onCancel = onDismiss,
            source = "LongPress",
        )
        return
    }
    Card(Modifier.fillMaxWidth()) {
        AppActionsCard(
            appInfo = appInfo,
            scope = scope,
            shortcutHelper = activity,
            onInfoClick = { OpenAppInfoCoroutine(activity, appInfo, onDismiss) },
            installState = item,
            onRemoveShortcut = { AppInfoLongPressAction(item, onDismiss, viewModel)() },
            onAddShortcut = {
                scope.launch {
                    // The cell size is truncated, so 72.6 becomes 72. onDismiss runs only after
                    // addShortcut returns.
                    viewModel.addShortcut(item, gridInfo.cellSize.value.toInt(), gridInfo.columns)
                    onDismiss()
                }
            },
            onClearState = settings,
            context = activity,
            uninstaller = remember(scope, uiState) { AppUninstaller(scope, uiState) },
            showUninstallConfirm = remember { mutableStateOf(false) },
            showShortcutPrompt = isOwnerApp,
            showUninstallDialog = canUninstall,
        )(this)
    }
}
