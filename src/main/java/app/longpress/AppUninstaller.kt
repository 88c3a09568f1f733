package app.longpress

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.apps.InstalledApp
import kotlinx.coroutines.CoroutineScope

/**
 * The long-press card's uninstall: another app goes to the system's uninstall screen through
 * [launcher]; for the owner app ([isOwnerApp] true) [state] switches the card to its own dialog.
 */
class AppUninstaller(private val scope: CoroutineScope, private val state: UiState) {
    fun uninstall(appInfo: InstalledApp, launcher: ActivityResultLauncher<Intent>, isOwnerApp: MutableState<Boolean>) {
        LoadLambda(scope, appInfo, state, launcher, isOwnerApp).invoke()
    }

    /** The owner app's "Disable Home Screen" row: [state] switches the card to the disable dialog. */
    fun disableHomeScreen() {
        state.searchVisible.value = true
    }
}
