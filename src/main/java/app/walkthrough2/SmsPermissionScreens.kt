/*
 * Builds the Compose screen that asks the user to make this app the default SMS app.
 * PermissionScreen watches the inbox screen activation flow to log an impression and renders an
 * ActionButton, passing it a header image from PermissionItem and a footnote from RationaleText. A
 * remembered showDialog flag controls the role request. While the flag is true, the request is
 * issued with two callbacks: the grant callback navigates to the inbox, clearing the back stack,
 * and the deny callback resets the flag.
 */
package app.walkthrough2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import analytics.ScreenImpression
import app.gif.RequestSmsPermission
import app.main.ActivationState
import app.main.EventBus
import app.ui.buttons.ActionButton
import app.walkthrough.LocalWalkthroughColors
import app.walkthrough.ThemedContent

/**
 * Holds no state of its own; each composable takes what it needs from its parameters, composition
 * locals or the theme.
 */
class SmsPermissionScreens {
    @Composable
    fun RationaleText(
        color: Color
    ) {
        // The text is dimmed to 80% opacity and centered, at the theme's small label size and
        // normal weight 400, so it reads as secondary text.
        Text(
            buildAnnotatedString {
                append(
                    "This app will be allowed to send you Notifications, and will be given the access to your Camera, Contacts, Files, Microphone, and SMS"
                )
            },
            Modifier.alpha(0.8f),
            style = TextStyle(
                color = color,
                fontSize = MaterialTheme.typography.labelSmall.fontSize,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
        )
    }

    @Composable
    fun PermissionScreen(
        navController: NavController
    ) {
        // Until the event flow emits, collectAsState reports INACTIVE, so no impression is logged
        // at first; each newly emitted state recomposes this call.
        ScreenStateEffect(EventBus.inboxScreenStateEventsFlow.collectAsState(ActivationState.INACTIVE).value)
        val context = LocalContext.current
        ThemedContent(false) {
            val description = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("Get all the features above by choosing us as your default SMS app!")
                }
            }
            // Remembered so the flag survives recomposition; the same state object goes to the
            // button action and to OnSmsDenied, which sets it back to false.
            val showDialog = remember { mutableStateOf(false) }
            // The role request is issued from composition only while the flag is true; once
            // OnSmsDenied clears it, the next recomposition skips this block.
            if (showDialog.value) {
                // OnSmsDenied is remembered with the screen name and the flag as keys, so it is
                // rebuilt only if the flag object changes; OnSmsGranted is created anew on every
                // recomposition.
                RequestSmsPermission.requestRole(
                    OnSmsGranted(navController),
                    remember("inbox_sms_permission_screen", showDialog) { OnSmsDenied(showDialog) }
                )
            }
            val textColor = LocalWalkthroughColors.current.textColor
            val primaryColor = MaterialTheme.colorScheme.primary
            val onPrimaryColor = MaterialTheme.colorScheme.onPrimary
            // Colours are read just above from the walkthrough locals and the Material scheme and
            // passed by name. The header and footnote are handed over as composable lambdas rather
            // than composed here.
            ActionButton().render(
                null,
                CheckSmsPermission(context, navController, showDialog),
                "Set Default",
                "Set Default SMS App",
                null,
                description,
                { PermissionItem(SmsPermissionDefaults.header) },
                { RationaleText(textColor) },
                "inbox_sms_permission_screen",
                false,
                textColor = textColor,
                containerColor = primaryColor,
                contentColor = onPrimaryColor
            )
        }
    }

    @Composable
    fun ScreenStateEffect(
        smsInboxScreenState: ActivationState
    ) {
        if (smsInboxScreenState == ActivationState.ACTIVE) {
            ScreenImpression("inbox_sms_permission_screen", true)
        }
    }

    @Composable
    fun PermissionItem(
        painterRes: Int
    ) {
        val darkTheme = isSystemInDarkTheme()
        // Both branches share the 8dp padding and the 24dp rounded shape. The dark theme adds a
        // 4dp border before a dark fill, while the light theme only fills white.
        Column(modifier = Modifier
            .padding(8.dp)
            .then(
                if (darkTheme) {
                    Modifier
                        .border(
                            width = 4.dp,
                            color = Color(0xFF9FA3C1),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .background(Color(0xFF343434), RoundedCornerShape(24.dp))
                } else {
                    Modifier.background(Color.White, RoundedCornerShape(24.dp))
                }
            )
        ) {
            // The image fills the column and is forced square; a null contentDescription leaves it
            // out of accessibility announcements.
            Image(
                painter = painterResource(painterRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().aspectRatio(1f)
            )
        }
    }
}
