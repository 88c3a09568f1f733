/*
 * Chooses what the long-press dialog shows from two visibility flags in the cached UI state: the
 * owner-app uninstall dialog, the disable-launcher dialog, or the shortcut content. For the
 * shortcut branch it builds add and remove callbacks that launch coroutines on the supplied scope,
 * each logging its click and then calling onDismiss.
 */
package app.longpress

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.apps.HomeItem
import app.apps.InstalledApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LongPressDialogContent(
    val onDismiss: () -> Unit,
    val appInfo: InstalledApp,
    val launcher: Activity?,
    val scope: CoroutineScope,
    val controller: HomeItem,
    val host: UpdateBadgeContinuation,
    val itemCount: Int,
    val itemIndex: Int,
    val onSelect: (Int) -> Unit,
) {
    @Composable
    fun Content() {
        val uiState = AppInfoLongPressUi.cache.current
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            // homeVisible is checked first, so when both flags are true the uninstall dialog wins
            // over the disable-launcher dialog.
            when {
                uiState.homeVisible.value -> {
                    UninstallOwnerAppDialog(
                        onDismiss = onDismiss,
                        appInfo = appInfo,
                    )
                }

                uiState.searchVisible.value -> {
                    // Confirming and dismissing both just call onDismiss here.
                    showDisableLauncherDialog(
                        onDismiss = onDismiss,
                        onConfirm = onDismiss,
                        eventName = "LongPress",
                    )
                }

                else -> {
                    // remember keeps the same lambda across recompositions until one of its keys
                    // changes, so ShortcutContent is not handed a new callback each time.
                    val onAddShortcut =
                        remember(scope, controller, onDismiss, host) {
                            {
                                scope.launch {
                                    AddShortcutCoroutine(onDismiss)
                                }
                                Unit
                            }
                        }
                    // Keyed on more values than the add callback, so a change to the item count,
                    // index or selection handler also rebuilds it.
                    val onRemoveShortcut =
                        remember(
                            scope,
                            appInfo,
                            onDismiss,
                            host,
                            itemCount,
                            itemIndex,
                            onSelect,
                        ) {
                            {
                                scope.launch {
                                    RemoveShortcutCoroutine(onDismiss)
                                }
                                Unit
                            }
                        }

                    ShortcutContent(
                        launcher = launcher,
                        appInfo = appInfo,
                        onDismiss = onDismiss,
                        onAddShortcut = onAddShortcut,
                        onRemoveShortcut = onRemoveShortcut,
                        null,
                        controller = controller,
                    )
                }
            }
        }
    }
}
