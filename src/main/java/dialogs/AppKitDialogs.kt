/*
 * Builds two Compose overlays: a bottom-centred toast that calls onDismiss after a delay or on
 * tap, and a card asking the user to disable the launcher. The card reads uninstall mode from
 * LauncherStatus into remembered state. That state picks the body string and is re-read only after
 * the Disable button runs onConfirm. Cancel goes through DisableLauncherCancelLog, which logs a
 * click before calling onCancel. Neither composable hides itself, so the caller must drop it from
 * composition when a callback fires.
 */
package dialogs

import app.analytics.AppKitEventLogger
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import launcher.LauncherStatus
import app.settings.LocalReaderSettings

// Toast-like popup that dismisses itself after durationMillis or when tapped.
@Composable
fun showCustomToast(
    title: String,
    message: String,
    durationMillis: Long = 3000L,
    onDismiss: () -> Unit,
) {
    // Keyed on Unit, the timer starts once when the toast enters composition. Later values of
    // durationMillis or onDismiss do not restart it, and if the toast leaves composition first the
    // timer is cancelled.
    LaunchedEffect(Unit) {
        delay(durationMillis)
        onDismiss()
    }

    Popup(alignment = Alignment.BottomCenter) {
        // Modifier order matters here. The outer 16dp stays transparent, and the background has
        // corners at 25 percent of its smaller side, so a 60dp-tall toast gets 15dp corners.
        // Clickable sits inside the 12dp inner padding, so only the text area dismisses on tap.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHigh, RoundedCornerShape(25))
                .padding(horizontal = 12.dp, vertical = 12.dp)
                .clickable { onDismiss() },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Confirmation card for disabling the launcher; source is sent with the impression and with the
 * cancel click, while Disable logs nothing here.
 */
@Composable
fun showDisableLauncherDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    source: String,
) {
    val context = LocalContext.current
    val settings = LocalReaderSettings.current
    val scope = rememberCoroutineScope()
    // Remember keeps this first reading across recompositions, so the body only changes when the
    // confirm handler reassigns it.
    var isUninstall by remember { mutableStateOf(LauncherStatus.isUninstallMode(context)) }
    val body = if (isUninstall) {
        settings.strings.text(2131951749)
    } else {
        settings.strings.text(2131951751)
    }

    // Runs once per entry into composition, not on each recomposition, so one showing of the card
    // logs one impression.
    LaunchedEffect(Unit) {
        AppKitEventLogger.logImpression(
            "appkit_dialog_disable_home_screen_shown",
            source,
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
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(2131231313),
                contentDescription = "Uninstall Owner App",
                tint = MaterialTheme.colorScheme.secondary,
            )
            Text(
                text = settings.strings.text(2131951750),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )

            // Body text
            Text(
                text = body,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )

            // Buttons Row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            ) {
                // Cancel Button
                TextButton(
                    onClick = {
                        scope.launch {
                            // Builds the logger with the current source and onCancel and calls it
                            // at once, so the click is logged before onCancel runs.
                            DisableLauncherCancelLog(source, onCancel)()
                        }
                    },
                ) {
                    Text(text = "Cancel")
                }

                // Confirm Button
                TextButton(
                    onClick = {
                        scope.launch {
                            // OnConfirm goes first so that a mode change it makes before returning
                            // is seen by the re-read below, which swaps the body text; the card
                            // stays shown unless the caller removes it.
                            onConfirm()
                            isUninstall = LauncherStatus.isUninstallMode(context)
                        }
                    },
                ) {
                    Text(text = "Disable")
                }
            }
        }
    }
}
