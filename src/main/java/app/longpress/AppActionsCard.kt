/*
 * Builds the long-press card for one installed app as a Compose layout, with a header row for the
 * app name and an info icon, a divider, and then a column of actions. Which actions appear depends
 * on the runtime type of installState and on two Compose state flags. Reading those flags during
 * composition makes the card recompose when they change. Every click handler runs its callback
 * through the supplied CoroutineScope. Uninstall also hands an activity-result launcher and the
 * showShortcutPrompt flag to the AppUninstaller.
 */
package app.longpress

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.apps.HomeItem
import app.apps.HomescreenApp
import app.apps.HotseatApp
import app.apps.InstalledApp
import app.settings.ReaderSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Card content for an app long-press: the app name with an info button,
 * followed by the shortcut and uninstall actions.
 */
class AppActionsCard(
    private val appInfo: InstalledApp,
    private val scope: CoroutineScope,
    private val shortcutHelper: android.app.Activity,
    private val onInfoClick: () -> Unit,
    private val installState: HomeItem?,
    private val onRemoveShortcut: () -> Unit,
    private val onAddShortcut: () -> Unit,
    private val onClearState: ReaderSettings,
    context: Context,
    private val uninstaller: AppUninstaller,
    private val showUninstallConfirm: MutableState<Boolean>,
    private val showShortcutPrompt: MutableState<Boolean>,
    private val showUninstallDialog: State<Boolean>,
) {
    /**
     * As an operator, invoke lets callers write card(scope) inside a column block.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) makes the name take the space the icon leaves, so a long name wraps
                // instead of pushing the 20dp icon off the row.
                Text(
                    text = appInfo.appName,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.headlineSmall
                )
                // remember keeps the same lambda instance across recompositions until one of the
                // keys changes, so clickable is handed a stable handler.
                val infoClick: () -> Unit = remember(scope, shortcutHelper, appInfo, onInfoClick) { {
                    // The click only launches a coroutine on scope, so onInfoClick runs from there
                    // rather than inside the click callback.
                    scope.launch { onInfoClick() }
                } }
                Icon(
                    painter = painterResource(2131231325),
                    contentDescription = "App info icon",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(onClick = infoClick),
                    tint = MaterialTheme.colorScheme.outline
                )
            }
            // Divider line between the header and the actions
            Spacer(
                Modifier
                    .padding(top = 12.dp, bottom = 20.dp)
                    .height(1.dp)
                    .background(MaterialTheme.colorScheme.outlineVariant, RectangleShape)
                    .fillMaxWidth()
            )
            Column(
                modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Homescreen shortcuts
                val isHotseat = installState is HomescreenApp
                // A null installState, or any other HomeItem subtype, leaves both flags false. For
                // example, null selects "Add Shortcut" and allows the optional actions below.
                val isSpecial = installState is HotseatApp
                if (!isHotseat && !isSpecial) {
                    val addClick: () -> Unit = remember(scope, onAddShortcut) { {
                        scope.launch { onAddShortcut() }
                    } }
                    SettingsItem(
                        rId = 2131231071,
                        title = "Add Shortcut",
                        onClick = addClick
                    )
                } else {
                    // Each composition of this branch writes false to showUninstallConfirm, so the
                    // flag stays cleared while the app is a HomescreenApp or HotseatApp.
                    showUninstallConfirm.value = false
                    val removeClick: () -> Unit = remember(scope, onRemoveShortcut) { {
                        scope.launch { onRemoveShortcut() }
                    } }
                    SettingsItem(
                        rId = 2131231310,
                        title = "Remove Shortcut",
                        onClick = removeClick
                    )
                }
                // This needs an unpinned app and showShortcutPrompt set to true. That same flag is
                // passed to uninstaller.uninstall below.
                if (!isHotseat && !isSpecial && showShortcutPrompt.value) {
                    // The owner app offers to turn its home screen off (the card's disable dialog).
                    SettingsItem(rId = 2131231313, title = "Disable Home Screen", onClick = { uninstaller.disableHomeScreen() })
                }
                if (!isHotseat && !isSpecial && showUninstallDialog.value) {
                    // The launcher is registered only while this branch is composed. Its lifecycle
                    // follows the visibility of the Uninstall item.
                    val launcher = rememberLauncherForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                    ) {
                        // The activity result is ignored. Whenever the started activity returns,
                        // onInfoClick runs, whatever the result code.
                        onInfoClick()
                    }
                    // launcher is one of the keys, so the handler is rebuilt whenever the launcher
                    // is registered again.
                    val uninstallClick: () -> Unit = remember(scope, appInfo, uninstaller, launcher) { {
                        scope.launch {
                            // The uninstaller receives the launcher so that it can start its own
                            // activity. It also receives showShortcutPrompt, so it can turn on the
                            // "Disable Home Screen" item.
                            uninstaller.uninstall(appInfo, launcher, showShortcutPrompt)
                        }
                    } }
                    SettingsItem(
                        rId = 2131231161,
                        title = "Uninstall",
                        onClick = uninstallClick
                    )
                }
                if (!isHotseat && !isSpecial && showShortcutPrompt.value) {
                }
            }
        }
    }
}
