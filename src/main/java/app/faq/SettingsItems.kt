/*
 * Compose rows and the screen that hosts them for an app settings page. Most rows go through
 * SettingsRow, which draws an icon badge, a title and a trailing arrow, and hands its click to the
 * caller's lambda. The notification badge row has no click lambda of its own; it reads the
 * system's list of enabled notification listeners to set its switch, and sends the user to the
 * system listener settings when toggled. SettingsScreen owns the dialog and checked state holders,
 * passes them to SettingsContent so the content can open MessageDialog, and shows the dialog when
 * the open flag becomes true.
 */
package app.faq

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.settings.LocalReaderSettings
import com.pelnevan.sms.R
import dialogs.MessageDialog
import locals.LocalAppPreferences
import locals.LocalRepository
import app.faq.NotificationListenerCheck
import state.OverrideState
import ui.clickableItem

/**
 * Wraps onClick in a new lambda, while the sibling items pass it straight through; the row behaves
 * the same either way.
 */
@Composable
fun SettingsActionItem(onClick: () -> Unit) {
    SettingsRow(
        R.drawable.ic_baseline_help_24,
        stringResource(R.string.faqHelp) ,
        { onClick() }
    )
}

@Composable
fun SettingsLinkItem(onClick: () -> Unit) {
    SettingsRow(
        R.drawable.ic_baseline_star_rate_24,
        stringResource(R.string.faqRate),
        onClick
    )
}

/**
 * The whole row is the click target. The title's weight(1f) takes the leftover width, which pushes
 * the arrow to the far end. The 56dp height minus 12dp padding on top and bottom leaves 32dp,
 * which matches the 32dp icon badge and the 32dp arrow.
 */
@Composable
fun SettingsRow(icon: Int, title: String, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickableItem { onClick() }
            .fillMaxWidth()
            .height(56.dp)
            .padding(12.dp)
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "Settings icon",
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
            modifier = modifierIcon()
        )
        Text(
            title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp, end = 8.dp)
        )
        Icon(
            imageVector = Icons.Default.ArrowForward,
            contentDescription = "Arrow right",
            tint = MaterialTheme.colorScheme.outline,
            modifier = Modifier.size(32.dp)
        )
    }
}

/**
 * The switch state comes from the system setting, never from a local toggle, so it can only change
 * by re-reading that setting on first composition or after returning from settings.
 */
@Composable
fun NotificationBadgesItem() {
    val context = LocalContext.current
    val mFaq = OverrideState.preferences.value ?: LocalAppPreferences.current
    // The starting value is read from the ".prefs" file, defaulting to false, and shows only until
    // the LaunchedEffect below replaces it. remember has no keys, so this read happens once per
    // entry into composition and is not saved across configuration changes.
    var isNotificationServiceEnabled by remember {
        val prefs = context.getSharedPreferences(".prefs", 0)
        val naText = prefs.getBoolean("notif_badge_service_enabled", false)
        mutableStateOf(naText)

    }

    // The Unit key makes this check run once, when the row enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        val cnProps = ComponentName(
            context,
            NotificationListenerCheck::class.java
        )

        val flat: String? = Settings.Secure.getString(
            context.getContentResolver(),
            "enabled_notification_listeners"
        )

        // TextUtils.isEmpty is true for both null and "", so the !! is reached only when flat is
        // non-null. The check is a substring match against the flattened "<package>/<full class
        // name>" of NotificationListenerCheck, so any entry in the setting that contains that text
        // counts as enabled.
        val isEnabled = !TextUtils.isEmpty(flat) && flat!!.contains(cnProps.flattenToString())
        isNotificationServiceEnabled = isEnabled
    }

    // Re-reads the listener access when the user comes back from the system settings
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result code and data are ignored, since only the secure setting decides the state;
        // the same substring check as above runs again with a freshly built ComponentName.
        val flat: String? = Settings.Secure.getString(
            context.getContentResolver(),
            "enabled_notification_listeners"
        )
        isNotificationServiceEnabled = !TextUtils.isEmpty(flat) &&
            flat!!.contains(ComponentName(context, NotificationListenerCheck::class.java).flattenToString())
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(12.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_text_message_box_black),
            contentDescription = "App badges",
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
            modifier = modifierIcon()
        )
        Text(
            stringResource(R.string.faqSms),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp, end = 8.dp)
        )
        // onCheckedChange ignores the requested value and only opens the system listener settings,
        // so the switch does not flip on tap; it changes only when the launcher callback re-reads
        // the setting.
        Switch(
            checked = isNotificationServiceEnabled,

            onCheckedChange = {
                launcher.launch(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                checkedTrackColor = MaterialTheme.colorScheme.primary,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = MaterialTheme.colorScheme.surfaceContainer,
                uncheckedBorderColor = Color.Transparent,
            ),
        )
    }

}


@Composable
fun SettingsDetailItem(onClick: () -> Unit) {
    SettingsRow(
        R.drawable.ic_documentundertext_icon, stringResource(R.string.detailPicTitle),
        onClick
    )
}

@Composable
fun SettingsTextItem(onClick: () -> Unit) {
    val preferences = LocalAppPreferences.current
    val context = LocalContext.current
    // getDisplayOption is read once and then kept by rememberSaveable, so a change made elsewhere
    // is not shown while this row stays in composition, but the value survives recreation.
    val selectedOption = rememberSaveable { mutableStateOf(preferences.getDisplayOption(context)) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickableItem { onClick() }
            .fillMaxWidth()
            .height(56.dp)
            .padding(12.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_critic_foreground),
            contentDescription = "Settings icon",
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
            modifier = modifierIcon()
        )
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp, end = 8.dp)
        ) {
            Text(
                stringResource(R.string.policyHeader),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
            // The outer .value unwraps the MutableState; the inner .value is a property of the
            // option object and is what appears as the small label.
            Text(
                selectedOption.value.value,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Icon(
            imageVector = Icons.Default.ArrowForward,
            contentDescription = "Arrow right",
            tint = MaterialTheme.colorScheme.outline,
            modifier = Modifier.size(32.dp)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    navHostController: NavHostController,
    onBackClick: () -> Unit
) {
    val view = LocalView.current
    val context = LocalContext.current
    // These are kept as MutableState objects, not only as delegates, because the same objects are
    // handed to SettingsContent, which can write to them while this function reads them through
    // the delegates below.
    val dialogOpenState = remember { mutableStateOf(false) }
    val allianceState = remember { mutableStateOf("") }
    val messageState = remember { mutableStateOf("") }
    val checkedState = remember { mutableStateOf(false) }
    var isDialogOpen by dialogOpenState
    var dialogAlliance by allianceState
    var dialogMessage by messageState
    var isChecked by checkedState
    val repository = OverrideState.repository.value ?: LocalRepository.current
    val surfaceColor = MaterialTheme.colorScheme.surface

    // Dismissing clears only the open flag; dialogAlliance and dialogMessage keep their last text
    // until the content sets new values.
    if (isDialogOpen) {
        MessageDialog(
            dialogAlliance,
            dialogMessage,
            onDismiss = {
                isDialogOpen = false
            }
        )
    }
    // The BackHandler exists only while isChecked is true, and during that time a back press just
    // clears the flag instead of leaving the screen.
    if (isChecked) {
        BackHandler {
            isChecked = false
        }
    }
    DisposableEffect(Unit) {
        onDispose { }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {  Text(text = stringResource(R.string.faqDropdownSettings)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // The navigation icon calls onBackClick but draws the settings drawable,
                        // and it has a null content description.
                        Icon(
                            painter = painterResource(R.drawable.ic_baseline_settings_24),
                            null
                        )
                    }
                },
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(it)
            ) {
                // SettingsContent returns a function that is invoked right away with empty
                // PaddingValues, because the Column has already applied the Scaffold's inner
                // padding. That padding comes after verticalScroll, so it sits inside the
                // scrolling content.
                SettingsContent(context, LocalReaderSettings.current, navHostController, allianceState, messageState, checkedState, dialogOpenState)(PaddingValues())
                if (isChecked) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {

                    }

                }
            }

        })
}
/**
 * Passes a trailing lambda that forwards to onClick; this matches passing onClick directly.
 */
@Composable
fun SettingsHelpItem(onClick: () -> Unit) {
    val context = LocalContext.current
    SettingsRow(
        R.drawable.ic_cannyfeedback_foreground, stringResource(R.string.sendFeedback)
    ) {
        onClick()
    }
}

@Composable
fun SettingsAboutItem(onClick: () -> Unit) {
    SettingsRow(
        R.drawable.ic_info_outline_24px, stringResource(R.string.settingsAbout),
        onClick
    )
}

/**
 * This is composable only because it reads MaterialTheme. The order matters: size fixes the badge
 * at 32dp, the background fills those 32dp with 25% rounded corners, and the 4dp padding then
 * insets the drawn icon to 32 − 2×4 = 24dp.
 */
@Composable fun modifierIcon() = Modifier
    .size(32.dp)
    .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(25))
    .padding(4.dp)
