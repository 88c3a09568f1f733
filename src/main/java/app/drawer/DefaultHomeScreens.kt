/*
 * Builds the Compose UI that tells the user this app is not the default home app and lets them
 * open the system's home-app settings. A status card shows a title, message and icon. A tap on the
 * card opens a modal bottom sheet, and a long press opens the settings at once. The sheet offers a
 * primary button that calls onSetDefault and a secondary "later" text that hides the sheet, runs
 * onLaunch, then calls onDismiss. Texts, colours and shape come from appDrawerInfo.icon when set,
 * otherwise from built-in defaults. The card keeps the sheet's visibility in one boolean state,
 * and each close path shown sets it back to false.
 */
@file:JvmName("DefaultHomeScreens")

@file:OptIn(ExperimentalMaterial3Api::class)

package app.drawer

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts DefaultHomeContent in a white ModalBottomSheet and passes it the same sheetState, so the
 * content's back handler and buttons animate this sheet. Swipe-down or outside-tap dismissals go
 * straight to onDismiss. The default sheetState is remembered per composition, so a sheet that
 * leaves composition and comes back starts from a fresh state.
 */
@Composable
fun DefaultHomeSheet(
    appDrawerInfo: AppItemStyle,
    sheetState: SheetState = rememberModalBottomSheetState(),
    onSetDefault: () -> Unit,
    onDismiss: () -> Unit,
    onLaunch: suspend () -> Unit
) =
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = Color.White
    ) {
        DefaultHomeContent(
            appDrawerInfo,
            sheetState,
            onSetDefault,
            onDismiss,
            onLaunch
        )
    }

/**
 * Material button whose click runs onAction inside a coroutine from the composition's scope rather
 * than directly in the click callback. singleLine limits the label to one line; otherwise maxLines
 * is unbounded.
 */
@Composable
@JvmName("DefaultHomeButton")
fun DefaultHomeButton(
    text: String,
    contentColor: Color = Color.White,
    containerColor: Color = Color.Black,
    singleLine: Boolean,
    sheetState: SheetState,
    onAction: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Keyed on scope and onAction, so the click lambda stays the same object while the caller
    // passes the same onAction, and is rebuilt when it passes a new one.
    val action: () -> Unit = remember(scope, onAction) {
        {
            scope.launch { onAction() }
        }
    }
    Button(
        onClick = action,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor)
    ) {
        Text(
            text = text,
            color = contentColor,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE
        )
    }
}

/**
 * Body of the sheet: an info icon, a title, an explanation, a primary button and a "later" text.
 * Each text comes from appDrawerInfo.icon?.popup, with a fallback when the value is null or empty.
 * The back handler and the later text both hide the sheet before they call onDismiss.
 */
@Composable
fun DefaultHomeContent(
    appDrawerInfo: AppItemStyle,
    sheetState: SheetState,
    onSetDefault: () -> Unit,
    onDismiss: () -> Unit,
    onLaunch: suspend () -> Unit
) {
    val scope = rememberCoroutineScope()
    val textColor = Color.Black
    val dhome = appDrawerInfo.icon
    // Without a configured message the built-in explanation is shown instead
    val useDefaultMessage = dhome?.popup?.message.isNullOrEmpty()
    val title = dhome?.popup?.title?.takeIf { it.isNotEmpty() } ?: "Set as Default Home App"
    // The "" fallback is never displayed, because useDefaultMessage is true in exactly that case
    // and the built-in text is shown instead.
    val body = dhome?.popup?.message?.takeIf { it.isNotEmpty() } ?: ""
    val primaryText = dhome?.popup?.ctaPrimary?.takeIf { it.isNotEmpty() } ?: "Set Default"
    val laterText = dhome?.popup?.ctaSecondary?.takeIf { it.isNotEmpty() } ?: "Later"
    DisposableEffect(Unit) { onDispose { } }
    BackHandler {
        // invokeOnCompletion runs onDismiss after the hide finishes or is cancelled, so back
        // always clears the caller's open flag.
        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
    }
    // Keyed on visibility. When the sheet becomes visible, possibly only half expanded, it is
    // pushed to full expansion. When it turns hidden the effect restarts but does nothing.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.isVisible) sheetState.expand()
    }
    // Navigation-bar insets keep the buttons above the system gesture or button bar.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(Icons.Filled.Info, contentDescription = "info", tint = textColor)
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(color = textColor, fontSize = 24.sp, fontWeight = FontWeight.W800)
        )
        when (useDefaultMessage) {
            true -> Text(
                text = buildAnnotatedString {
                    append("A ")
                    withStyle(SpanStyle(fontWeight = FontWeight.W800)) {
                        append("Default Home App")
                    }
                    append(", or ")
                    withStyle(SpanStyle(fontWeight = FontWeight.W800)) {
                        append("Launcher-app")
                    }
                    append(", customizes the standard Android device home screen interface (the phone's \"desktop\"), app drawer and navigational elements.")
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(color = textColor, fontSize = 16.sp)
            )

            false -> Text(
                text = body,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(color = textColor, fontSize = 16.sp)
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content does not hide the sheet here. Closing is left to onSetDefault, which in
            // DefaultHomeStatusCard clears the open flag.
            DefaultHomeButton(
                text = primaryText,
                singleLine = true,
                sheetState = sheetState,
                onAction = onSetDefault
            )
            Text(
                text = laterText,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .clickable {
                        // The sheet is hidden before onLaunch runs, so the launch starts only once
                        // the slide-out has finished; it runs too when the hide is cut short or the
                        // sheet's scope is cancelled first. invokeOnCompletion calls onDismiss even if
                        // the coroutine is cancelled or onLaunch throws, so the caller's open flag
                        // is always cleared.
                        scope.launch {
                            try { sheetState.hide() } finally { withContext(NonCancellable) { onLaunch() } }
                        }.invokeOnCompletion { onDismiss() }
                    },
                textAlign = TextAlign.Center,
                style = TextStyle(color = textColor, fontSize = 14.sp, fontWeight = FontWeight.W500)
            )
        }
    }
}

/**
 * Card shown while the app is not the default home app. Taps, on the row or on the icon button,
 * open the explanatory sheet. A long press gives haptic feedback and opens home settings directly.
 * iconRes sets the card's horizontal inset in dp.
 */
@Composable
fun DefaultHomeStatusCard(
    appDrawerInfo: AppItemStyle,
    iconRes: Int,
    onLaunch: suspend () -> Unit
) {
    val ctx = LocalContext.current
    // Starts the system home-app settings. FLAG_ACTIVITY_NEW_TASK lets the start work from a
    // context that is not an activity. The lambda is remembered per context.
    val open = remember(ctx) {
        {
            ctx.startActivity(
                Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
    val haptic = LocalHapticFeedback.current
    val dhome = appDrawerInfo.icon
    // Only null falls back here. An empty title or message is shown as it is, unlike the popup
    // texts in DefaultHomeContent.
    val title = dhome?.description?.title ?: "Not Set as Default"
    val body = dhome?.description?.message ?: "Tap to set as default Home App."
    // Single switch for the sheet: true composes it, and false removes it along with its
    // remembered sheet state.
    val sheetOpen = remember { mutableStateOf(false) }
    // Always true, so the start and end padding always use the animated value below.
    val animatePadding = remember { derivedStateOf { true } }
    // iconRes is read as a number of dp. If it changes from 16 to 24, the side padding slides from
    // 16.dp to 24.dp over 300 ms. On first composition it starts at the target without animating.
    val animatedPadding by animateDpAsState(
        targetValue = iconRes.dp,
        animationSpec = tween(300),
        label = "background color animation"
    )
    DisposableEffect(Unit) { onDispose { } }
    Box {
        // Padding comes before background, so the colour fills only the inset area. pointerInput
        // comes after it, so gestures register only inside that coloured area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = if (animatePadding.value) animatedPadding else iconRes.dp,
                    top = 22.dp,
                    end = if (animatePadding.value) animatedPadding else iconRes.dp,
                    bottom = 0.dp
                )
                .background(
                    color = dhome?.backgroundColor ?: Color.DarkGray.copy(alpha = 0.7f),
                    shape = dhome?.shape ?: RoundedCornerShape(24.dp)
                )
                .pointerInput(Unit) {
                    detectTapGestures(
                        onTap = { sheetOpen.value = true },
                        onLongPress = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            open()
                        }
                    )
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Row weights of 1 and 4 give the icon a fifth of the row width and the texts four
            // fifths.
            IconButton(
                onClick = { sheetOpen.value = true },
                modifier = Modifier
                    .weight(1f)
                    .size(75.dp)
            ) {
                // Tinted with the title style's colour, so the icon matches the title text.
                Icon(
                    Icons.Filled.Home,
                    contentDescription = null,
                    tint = (dhome?.description?.titleStyle ?: BannerTextStyles.titleStyle).color
                )
            }
            Column(
                modifier = Modifier
                    .weight(4f)
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                StyledLabel(title, dhome?.description?.titleStyle ?: BannerTextStyles.titleStyle)
                StyledLabel(body, dhome?.description?.messageStyle ?: BannerTextStyles.subtitleStyle)
            }
        }
        if (sheetOpen.value) {
            val close = { sheetOpen.value = false }
            // onSetDefault clears the flag before opening settings, so the sheet leaves
            // composition at once, without its slide-out animation. onDismiss clears it after the
            // hide paths in the content.
            DefaultHomeSheet(
                appDrawerInfo,
                onSetDefault = {
                    sheetOpen.value = false
                    open()
                },
                onDismiss = close,
                onLaunch = { onLaunch() }
            )
        }
    }
}

/**
 * Full-width, start-aligned text in the given style. Used for the card's title and message.
 */
@Composable
fun StyledLabel(text: String, style: TextStyle) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Start,
        style = style
    )
}
