/*
 * Renders the long-press menu for a home item as a column, with a small triangle drawn above a
 * card of shortcut rows. AddShortcutDialog gets a Hilt view model, hands it the item once,
 * provides a ShortcutFormState to descendants and passes ShortcutContent a callback that runs
 * addShortcut with the calibrated cell size and column count before reporting the item back.
 * ShortcutContent shows the uninstall row only when the pressed item resolves to this app's own
 * package and reader settings allow uninstall. Tapping that row sets a local flag that draws
 * UninstallOwnerAppDialog inside the same card. The dialog logs one impression each time it enters
 * composition, and its OK button opens the system delete screen for the package and then closes
 * the dialog through its callback.
 */
@file:JvmName("AppInfoLongPressUi")

package app.longpress

import androidx.hilt.navigation.compose.hiltViewModel
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.AppKitEventLogger
import app.apps.HomeItem
import app.apps.InstalledApp
import app.calibration.LocalCalibration
import app.settings.LocalReaderSettings
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * Composables read this value when no CompositionLocalProvider supplies one above them;
 * AddShortcutDialog provides its own instance around ShortcutContent.
 */
val LocalShortcutFormState = staticCompositionLocalOf { ShortcutFormState() }

@Composable
fun AddShortcutDialog(
    activity: Activity,
    appInfo: InstalledApp,
    onCancelClicked: () -> Unit,
    onShortcutAdded: (HomeItem) -> Unit,
    appData: HomeItem
) {
    // ShortcutContent is given this same instance explicitly, so setAppData and addShortcut run on
    // one view model rather than on whatever its default hiltViewModel() argument would return.
    val viewModel: AppLongPressViewModel = hiltViewModel()

    val calibration = LocalCalibration.current
    // toInt drops any fraction of the cell size, so 72.9 becomes 72 before it is passed to
    // addShortcut.
    val cellSize: Int = calibration.gridInfo.cellSize.value.toInt()

    val scope = rememberCoroutineScope()

    // With Unit as the key, setAppData runs once when the dialog enters composition; later
    // recompositions with a different appData do not send it again, and dispose does nothing.
    DisposableEffect(Unit) {
        viewModel.setAppData(appData)
        onDispose { }
    }

    CompositionLocalProvider(LocalShortcutFormState provides ShortcutFormState()) {

        ShortcutContent(
            activity,
            appInfo,
            onCancelClicked,
            {
                // The coroutine is started from this composable's scope but is not cancelled if
                // the dialog leaves composition first. onShortcutAdded runs only after addShortcut
                // returns.
                scope.launch(NonCancellable) {
                    viewModel.addShortcut(appData, cellSize, calibration.gridInfo.columns)
                    onShortcutAdded(appData)
                }
            },
            onCancelClicked,
            viewModel,
            appData
        )
    }
}

@Composable
fun ShortcutContent(
    activity: Activity,
    appInfo: InstalledApp,
    onCancelClicked: () -> Unit,
    onShortcutAdded: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: AppLongPressViewModel = hiltViewModel(),
    appData: HomeItem
) {
    val formState = LocalShortcutFormState.current
    val readerSettings = LocalReaderSettings.current
    val context = LocalContext.current

    // Whether the long-pressed app is this app itself
    var isMyApp by remember {
        // Evaluated once, when this composable first composes. If resolveAppInfo returns null,
        // null is compared with the package name, the result is false, and the uninstall row stays
        // hidden.
        mutableStateOf(resolveAppInfo(appData)?.packageName == activity.packageName)
    }
    // Both conditions must hold: the item is this app and the reader settings allow uninstalling
    // it.
    val canUninstall by remember { derivedStateOf { isMyApp && readerSettings.allowUninstall } }

    val scope = rememberCoroutineScope()
    // Set by the uninstall row and cleared by the dialog's callback; it controls whether the
    // dialog is drawn below the rows.
    var isFormEnabledd by remember { mutableStateOf(false) }

    Column(
        // Clicks on the menu itself do nothing and show no ripple
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {}
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val cardColor = MaterialTheme.colorScheme.surfaceContainerHighest

        // Small triangle pointing at the card
        Canvas(modifier = Modifier.size(16.dp, 8.dp)) {
            // The tip is at the top centre and the base runs along the bottom edge, so the
            // triangle points up, away from the card below it; on the 16 by 8 dp canvas the
            // corners are (8,0), (16,8) and (0,8) in dp before density scaling.
            val path = Path().apply {
                moveTo(size.width / 2f, 0f)
                lineTo(size.width, size.height)
                lineTo(0f, size.height)
                close()
            }
            // Drawn in the card's container colour, so the triangle reads as part of the card.
            drawPath(path, color = cardColor)
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            colors = CardDefaults.cardColors(containerColor = cardColor)
        ) {
            // Basic Shortcuts Header
            Text(
                text = "Basic Shortcuts",
                modifier = Modifier.padding(top = 16.dp, start = 32.dp),
                fontSize = 28.sp,
                color = MaterialTheme.colorScheme.primary
            )

            // Basic Shortcuts
            SettingsItem(
                2131231218,
                "Set a Goal ...",
            ) {
                // onShortcutAdded only launches the coroutine and returns at once. onDismiss
                // therefore runs before addShortcut finishes, which is why that coroutine is made
                // NonCancellable.
                onShortcutAdded()
                onDismiss()
            }

            SettingsItem(
                2131231218,
                "Set a Reminder ...",
            ) {
                // This row only closes the menu; nothing else is wired to it.
                onDismiss()
            }

            if (canUninstall) {
                SettingsItem(
                    2131231161,
                    "Uninstall ...",
                ) {
                    // Only shows the confirmation dialog; nothing is uninstalled until its OK
                    // button is pressed.
                    isFormEnabledd = true
                }
            }

            // Uninstall app functionality
            if (isFormEnabledd && canUninstall) {
                // canUninstall is checked again here, so the dialog is not drawn once the
                // uninstall condition is false, even if the flag is still set.
                UninstallOwnerAppDialog(
                    {
                        isFormEnabledd = false
                    },
                    appInfo
                )
            }
        }
    }
}

@Composable
fun SettingsItem(
    rId: Int,
    title: String,
    onClick: () -> Unit
) {
    // The whole row is clickable. The Text has weight 1f, so it fills whatever width the Row has
    // left after the 28 dp icon.
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background comes before the padding in the modifier chain, so the rounded fill
        // covers the full 28 dp and the glyph draws in the inner 20 dp. RoundedCornerShape(32)
        // means 32 percent corners, about 9 dp here.
        Icon(
            painter = painterResource(rId),
            contentDescription = "Settings icon",
            modifier = Modifier
                .size(28.dp)
                .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(32))
                .padding(4.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, end = 12.dp),
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun UninstallOwnerAppDialog(
    onCancelClicked: () -> Unit,
    appInfo: InstalledApp
) {
    val context = LocalContext.current
    val readerSettings = LocalReaderSettings.current
    val scope = rememberCoroutineScope()

    // The Unit key fires this once per entry into composition; closing the dialog and opening it
    // again logs a new impression.
    LaunchedEffect(Unit) {
        val activityName = appInfo.activityName
        AppKitEventLogger.logImpression(
            "appkit_app_long_press_uninstall_owner_app_dialog_shown",
            "LongPress",
            hashMapOf(
                "activityName" to if (activityName.isEmpty()) "" else activityName.substringAfterLast('.')
            )
        )
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(2131231161),
                contentDescription = "Uninstall Owner App",
                tint = MaterialTheme.colorScheme.secondary
            )
            // The title and body texts are looked up by numeric id from readerSettings.strings,
            // not from Android resources.
            Text(
                text = readerSettings.strings.get(2131952211),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = readerSettings.strings.get(2131952210),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
            ) {
                Button(
                    onClick = {
                        scope.launch {
                            onCancelClicked()
                        }
                    }
                ) {
                    Text("Cancel")
                }
                Button(
                    onClick = {
                        scope.launch {
                            // ACTION_DELETE with a package URI asks the system to show its
                            // uninstall screen for that package. FLAG_ACTIVITY_NEW_TASK lets the
                            // start succeed when the context is not an Activity.
                            val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:" + appInfo.packageName))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                            // Runs as soon as startActivity returns, so the dialog closes without
                            // waiting for the user's choice on the system screen.
                            onCancelClicked()
                        }
                    }
                ) {
                    Text("OK")
                }
            }
        }
    }
}
