/*
 * Builds a full-screen prompt that asks the user to make the app the default home app, and stays
 * up while the caller's showDialog flag is true. Three flags drive it: the caller-owned showDialog
 * closes the prompt, showPermissionDialog brings in RequestDefaultLauncher, and
 * bottomSheetVisibility opens an ActionRow explainer from the info icon. The Continue button and
 * the explainer's long click both request the default-home role, send UiEvent.Submitted and log a
 * click event. The permission outcome, skip and back each clear showDialog. ActionButton.render
 * lays out the screen, fed with a looping Lottie animation, a styled subtitle and the shared
 * footer.
 */
package app.defaultprompt

import analytics.ScreenImpression
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.buttons.ActionRow
import app.ui.buttons.ActionButton
import app.viewmodel.EventViewModel
import app.events.UiEvent
import app.walkthrough.LocalWalkthroughColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelnevan.sms.R
import db.RequestDefaultLauncher
import tracking.AnalyticsEvents
import tracking.Tracking
import tracking.TrackingEvents

/**
 * Footer text, drawn centred in the given color at 80% opacity with the labelSmall font size,
 * warning that becoming the default replaces the current home screen.
 */
@Composable
fun infoText(color: Color) {
    Text(
        text = buildAnnotatedString {
            append(
                " Setting Connect SMS Home Screen as your default home app will " +
                        "replace your current home screen. You can make changes later in your Settings."
            )
        },
        modifier = Modifier.alpha(0.8f),
        style = TextStyle(
            color = color,
            fontSize = MaterialTheme.typography.labelSmall.fontSize,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
        ),
    )
}

/**
 * The caller owns showDialog and decides when the prompt opens; this composable only ever sets it
 * to false to close it.
 */
@Composable
fun defaultLauncherContent(showDialog: MutableState<Boolean>) {
    // The same tag goes to the impression, every tracking event and ActionButton, so all analytics
    // from this prompt share one screen name.
    val screen = "extra_default_launcher_screen"

    val eventViewModel: EventViewModel = hiltViewModel()
    val onEvent = eventViewModel::onEvent

    // The cast assumes the view's context is an Activity. This runs in the composable body, so
    // light bar appearance is switched off again on every recomposition.
    val view = LocalView.current
    (view.context as Activity).window.let { window ->
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightNavigationBars = false
            isAppearanceLightStatusBars = false
        }
    }

    ScreenImpression(screen, true)

    // Back closes the whole prompt like skip, but sends no tracking event.
    BackHandler { showDialog.value = false }

    val primaryText = LocalWalkthroughColors.current.textColor

    // The result's value stays null until the raw animation resource has loaded, so the animation
    // starts empty and fills in later.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.default_launcher))

    val title = stringResource(id = R.string.default_lancher_title)

    // While true, RequestDefaultLauncher is in composition. Both of its outcomes reset this flag
    // and close the prompt.
    val showPermissionDialog = remember { mutableStateOf(false) }

    if (showPermissionDialog.value) {
        // The accepted and denied paths differ only in the status value sent with
        // appSetDefaultStatus.
        RequestDefaultLauncher(
            onDenied = {
                Tracking.trackEvent(
                    TrackingEvents.appSetDefaultStatus(mapOf("status" to "denied"), screen),
                    false
                )
                showDialog.value = false
                showPermissionDialog.value = false
            },
            onAccept = {
                Tracking.trackEvent(
                    TrackingEvents.appSetDefaultStatus(mapOf("status" to "accepted"), screen),
                    false
                )
                showDialog.value = false
                showPermissionDialog.value = false
            }
        )
    }

    // The subtitle reads "Set <title> as the default home app…", with only the resource title in
    // bold.
    val subtitle = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Normal
            )
        ) {
            append("Set ")
        }
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            ), block = {
                append(title)
            }
        )
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Normal
            )
        ) {
            append(" as the default home app to get an entire set of cool features & new home screen experience")
        }
    }

    // The info icon opens the explainer; a plain click on the row closes it.
    val bottomSheetVisibility = remember { mutableStateOf(false) }

    // The spaces between spans live inside the appended strings, so edits must keep their leading
    // and trailing spaces or words will run together.
    val bottomSheetText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Normal
            )
        ) {
            append("A ")
        }
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold,
            )
        ) {
            append("Default Home App, ")
        }
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Normal
            )
        ) {
            append("or ")
        }
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            )
        ) {
            append("Launcher-app,")
        }
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Normal
            )
        ) {
            append(" customizes the standard Android™ " +
                    "device home screen interface " +
                    "(the phone's “desktop”), app drawer and navigational elements.")
        }
    }

    // A long click hides the explainer and then follows the same steps as Continue: show the
    // request, submit "main_launcher" and log the button click.
    ActionRow(
        message = bottomSheetText,
        showDialog = bottomSheetVisibility.value,
        onClick = { bottomSheetVisibility.value = false },
        onLongClick = {
            bottomSheetVisibility.value = false
            showPermissionDialog.value = true
            onEvent(UiEvent.Submitted("main_launcher"))
            Tracking.trackEvent(
                AnalyticsEvents.WalkthroughEvents.launcherDefaultButtonClickedFactory(screen),
                false
            )
        }
    )

    Box(modifier = Modifier.fillMaxSize()) {
        // Skip is shown here. Its callback closes the prompt and logs a skip event, while onClick
        // leaves the prompt open until RequestDefaultLauncher reports back.
        ActionButton().render(
            textColor = LocalWalkthroughColors.current.textColor,
            contentColor = LocalWalkthroughColors.current.buttonText,
            containerColor = LocalWalkthroughColors.current.buttonBackground,
            onSkip = {
                showDialog.value = false
                Tracking.trackEvent(
                    AnalyticsEvents.WalkthroughEvents.skipClickedFactory(screen),
                    false
                )
            },
            onClick = {
                showPermissionDialog.value = true
                onEvent(UiEvent.Submitted("main_launcher"))
                Tracking.trackEvent(
                    AnalyticsEvents.WalkthroughEvents.launcherDefaultButtonClickedFactory(screen),
                    false
                )
            },
            text = "Continue",
            title = "Set Default Home App",
            titleContent = { fontSize ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Line height is the font size plus 4 sp, so a 28 sp title gets 32 sp lines
                    // when it wraps next to the icon.
                    Text(
                        text = "Set Default Home App",
                        style = MaterialTheme.typography.displaySmall,
                        fontWeight = FontWeight(700),
                        color = LocalWalkthroughColors.current.textColor,
                        fontSize = fontSize,
                        textAlign = TextAlign.Center,
                        lineHeight = (fontSize.value + 4).sp,
                    )
                    // Info Button
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = "Info",
                        modifier = Modifier
                            .size(42.dp)
                            .padding(vertical = 8.dp)
                            .clickable {
                                // This is the only place that opens the explainer.
                                bottomSheetVisibility.value = true
                            },
                        tint = LocalWalkthroughColors.current.infoIconColor
                    )
                }
            },
            subtitle = subtitle,
            content = {
                LottieAnimation(
                    composition = composition.value,
                    modifier = Modifier
                        .padding(45.dp)
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Crop
                )
            },
            footer = DefaultLauncherSingletons.contentLambda,
            tag = screen,
            showSkip = true,
        )
    }
}
