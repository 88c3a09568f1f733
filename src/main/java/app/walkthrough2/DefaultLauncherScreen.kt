/*
 * Shows the walkthrough step that asks the user to make this app the default home app, built as a
 * class of composables. init gets the view model, registers back handling and the resume observer,
 * and builds the texts and slot content that it hands to NotificationPermissionPrompt.showPrompt.
 * The prompt's button and WalkthroughWrapper's action both call the same launcherLauncher, which
 * also holds the flag that shows the notification permission sheet. Three Compose states kept in
 * init control which sheets appear and whether skip shows. showLauncherAnimation first measures
 * its image with a hidden copy, then slides the visible image down from above.
 */
package app.walkthrough2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.datastore.PreferenceKeys
import app.fonts.bodyFontFamily
import app.ui.buttons.WalkthroughWrapper
import app.main.observeLifecycleEvent
import app.walkthrough.LocalWalkthroughColors
import androidx.compose.material3.MaterialTheme
import app.viewmodel.EventViewModel
import app.walkthrough.nav.WalkthroughEventRelayOne
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil
import kotlin.math.roundToInt

class DefaultLauncherScreen {

    @Composable
    fun showLearnMore(color: Color, onLearnMoreClick: () -> Unit) {
        // The annotation starts right after the plain sentence, and pop() closes it, so its range
        // covers only the "Learn More" characters and not the trailing period.
        val annotatedText = buildAnnotatedString {
            append("Launchers are apps that let you customize your Home Screen and access specific features. ")
            pushStringAnnotation("URL", "learn_more")
            withStyle(
                style = SpanStyle(
                    color = Color(0xFF96A8F8),
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append("Learn More")
            }
            // Without this pop the period would fall inside the "URL" range, and tapping it would
            // also open the sheet.
            pop()
            append(".")
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        )
        {
            // Text size depends on the screen size class
            val fontSize = when (FontScaleUtil.getFontScaleCategory()) {
                // Categories 2, 3 and 4 map to 8, 7 and 6 sp; any other value returned, including
                // unlisted ones, falls back to 11 sp.
                2 -> 8.sp
                3 -> 7.sp
                4 -> 6.sp
                else -> 11.sp
            }
            ClickableText(
                text = annotatedText,
                modifier = Modifier.alpha(0.8f),
                style = TextStyle(
                    color = color,
                    fontSize = fontSize,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center
                ),
                maxLines = 2,
                onClick = { offset ->
                    if (annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull() != null) {
                        // ClickableText reports the character offset that was tapped. The callback
                        // fires only if that offset has a "URL" annotation, so a tap on
                        // "Launchers" does nothing and a tap on the "L" of "Learn More" opens the
                        // sheet.
                        onLearnMoreClick()
                    }
                }
            )
        }
    }

    /**
     * Entry composable for this step. It wires the view model, the back handling, the two bottom
     * sheets and the resume check into the walkthrough page.
     */
    @Composable
    fun init(state: WalkthroughEventRelayOne) {
        // hiltViewModel resolves the view model through the current ViewModelStoreOwner, so
        // recompositions reuse one instance rather than creating new ones.
        val viewModel: EventViewModel = hiltViewModel()
        // This bound reference is passed only to HandleDefaultLauncherResult. The lifecycle
        // observer below receives the view model itself.
        val onEvent = viewModel::onEvent
        val context = LocalContext.current

        // While init is composed, the system back gesture goes to the handler that
        // CheckDefaultLauncher builds, not to the default navigation pop.
        BackHandler(onBack = CheckDefaultLauncher(context, state))
        // This call sits directly in the composable body, so it runs on every recomposition of
        // init and writes the same true value each time.
        viewModel.dataStore.setBoolean(PreferenceKeys.isSecondDefaultLauncherScreenSeen, true)

        // State to control whether to show the notification permission request
        val showNotificationPermissionSheet = remember { mutableStateOf(false) }

        // The sheet is in composition only while the flag is true. Both the grant and deny
        // outcomes reset the flag, so the sheet goes away either way. The only shown code that can
        // set it is HandleDefaultLauncherResult, which receives the state holder.
        if (showNotificationPermissionSheet.value) {
            app.tracking.NotificationPermissionScreen().Content(
                onGranted = { showNotificationPermissionSheet.value = false },
                onDenied = { showNotificationPermissionSheet.value = false }
            )
        }
        // The returned callable is invoked from two places, the prompt button and the wrapper
        // action, so both start the same flow.
        val launcherLauncher = HandleDefaultLauncherResult(
            context, state, viewModel, onEvent, showNotificationPermissionSheet)

        // Set through ResumeLauncherObserver and read below as resumed.value, so each change
        // recomposes the content.
        val resumed = remember { mutableStateOf(false) }
        // State to control whether to show the "Learn More" bottom sheet
        val showLearnMoreSheet = remember { mutableStateOf(false) }

        // Only the two names are bold. The connecting words and the trailing description stay at
        // normal weight.
        val launcherDescription = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) { append("A ") }
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("Default Home App, ") }
            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) { append("or ") }
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("Launcher-app,") }
            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                append(" customizes the standard Android\u2122 device home screen interface (the phone's \u201cdesktop\u201d), app drawer and navigational elements.")
            }
        }
        // The fourth argument runs the same launcherLauncher that is passed to showPrompt, so both
        // paths start the same default launcher flow.
        WalkthroughWrapper(
            launcherDescription,
            showLearnMoreSheet.value,
            { showLearnMoreSheet.value = false },
            { launcherLauncher() }
        )

        val getStartedText = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("Set Acme Messages as your home screen to get started.")
            }
        }
        // The embedded newline puts the two numbered steps on separate lines.
        val stepsText = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                append("1 Click the button below\n2 Select Acme Messages on the screen")
            }
        }

        // The observer writes resumed, and showSkip below reads it, so the skip control appears
        // only after the observer sets it to true.
        observeLifecycleEvent(onEvent = ResumeLauncherObserver(viewModel, state, resumed))

        // The Learn More sheet flag opens only from the footer link. It is closed either by the
        // prompt's onDismiss or by the close callback passed to WalkthroughWrapper.
        NotificationPermissionPrompt().showPrompt(
            onSkip = FinishLauncherStep(state),
            onClick = { launcherLauncher() },
            buttonLabel = "Set Default",
            heading = "Set Your Default\nHome App",
            bodyText = getStartedText,
            showSubtitle = false,
            subtitleText = stepsText,
            illustration = { showLauncherAnimation() },
            bottomContent = { showFeatureList() },
            footer = { showLearnMore(Color.White, onLearnMoreClick = { showLearnMoreSheet.value = true }) },
            screenId = "walkthrough_second_default_launcher_screen",
            showSkip = resumed.value,
            skipColor = LocalWalkthroughColors.current.textColor,
            buttonBackground = MaterialTheme.colorScheme.primary,
            buttonColor = MaterialTheme.colorScheme.onPrimary,
            onDismiss = { showLearnMoreSheet.value = false }
        )
    }

    /**
     * Three identical rows, each a gradient-filled 20dp icon followed by a one-line label, with
     * 20dp gaps between rows.
     */
    @Composable
    fun showFeatureList() {
        Column(modifier = Modifier.wrapContentSize()) {
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 0.99 alpha graphicsLayer draws the icon into its own offscreen layer. The
                // SrcAtop rectangle then paints the gradient only over the icon's non-transparent
                // pixels, so the cyan tint is replaced by the gradient.
                Icon(
                    painter = painterResource(2131231370),
                    contentDescription = "timer 1",
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithCache {
                            // drawWithCache rebuilds this brush only when the size changes. The
                            // gradient runs diagonally from the top-left corner to the
                            // bottom-right corner, so a 20dp icon at density 2 ends at Offset(40,
                            // 40).
                            val gradient = Brush.linearGradient(
                                colors = listOf(Color(0xFF8997FF), Color(0xFF3A53F3)),
                                start = Offset(0f, 0f),
                                end = Offset(size.width, size.height)
                            )
                            onDrawWithContent {
                                drawContent()
                                drawRect(gradient, blendMode = BlendMode.SrcAtop)
                            }
                        },
                    tint = Color.Cyan
                )
                Spacer(Modifier.width(6.dp))
                // With maxLines = 1 and the default clip overflow, a label longer than the row is
                // cut off instead of wrapping.
                Text(
                    text = "Swipe Right for your Texts",
                    color = Color.White,
                    fontSize = FontScaleUtil.FontScaleDimens.getMediumTextSize(),
                    fontFamily = bodyFontFamily,
                    maxLines = 1
                )
            }
            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131231368),
                    contentDescription = "timer 2",
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithCache {
                            val gradient = Brush.linearGradient(
                                colors = listOf(Color(0xFF8997FF), Color(0xFF3A53F3)),
                                start = Offset(0f, 0f),
                                end = Offset(size.width, size.height)
                            )
                            onDrawWithContent {
                                drawContent()
                                drawRect(gradient, blendMode = BlendMode.SrcAtop)
                            }
                        },
                    tint = Color.Cyan
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = "Instant Web Search",
                    color = Color.White,
                    fontSize = FontScaleUtil.FontScaleDimens.getMediumTextSize(),
                    fontFamily = bodyFontFamily,
                    maxLines = 1
                )
            }
            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131231324),
                    contentDescription = "timer 2",
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithCache {
                            val gradient = Brush.linearGradient(
                                colors = listOf(Color(0xFF8997FF), Color(0xFF3A53F3)),
                                start = Offset(0f, 0f),
                                end = Offset(size.width, size.height)
                            )
                            onDrawWithContent {
                                drawContent()
                                drawRect(gradient, blendMode = BlendMode.SrcAtop)
                            }
                        },
                    tint = Color.Cyan
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = "New, organized home screen",
                    color = Color.White,
                    fontSize = FontScaleUtil.FontScaleDimens.getMediumTextSize(),
                    fontFamily = bodyFontFamily,
                    maxLines = 1
                )
            }
        }
    }

    /**
     * The animation runs in two passes. First an invisible copy of the image reports its height,
     * then the visible image is composed and slid down from fully above its own top.
     */
    @Composable
    fun showLauncherAnimation() {
        // Animation state for the launcher image
        val animatedOffset = remember { Animatable(0f) }
        // 0 means not measured yet. Both the effect and the visible branch treat 0 as not ready.
        val imageHeight = remember { mutableStateOf(0) }
        val isContentVisible = remember { mutableStateOf(false) }
        // The minus sign makes the final position 45dp above the image's natural top, before the
        // status bar inset is added back.
        val pixelOffset = -with(LocalDensity.current) { 45.dp.toPx() }
        val topInset = with(LocalDensity.current) { WindowInsets.statusBars.asPaddingValues().calculateTopPadding().toPx() }

        // The effect is keyed on both states, so any new height cancels a running animation and
        // starts it again from the new negative height.
        LaunchedEffect(isContentVisible.value, imageHeight.value) {
            if (!isContentVisible.value) return@LaunchedEffect
            if (imageHeight.value <= 0) return@LaunchedEffect

            // Start fully above its own height, then slide down
            animatedOffset.snapTo(-imageHeight.value.toFloat())
            // Example at density 3 with a 24dp status bar: the target is -135 + 72 = -63 px. A 900
            // px image snaps to -900 and moves 837 px in one second at constant speed.
            animatedOffset.animateTo(
                pixelOffset + topInset,
                animationSpec = tween(durationMillis = 1000, easing = LinearEasing)
            )
        }
        if (isContentVisible.value && imageHeight.value != 0) {
            MaterialTheme.colorScheme
            Image(
                painter = painterResource(2131231153),
                contentDescription = "animation from top",
                modifier = Modifier.fillMaxWidth()
                    .onSizeChanged { imageHeight.value = it.height }
                    .offset { IntOffset(0, animatedOffset.value.roundToInt()) }
            )
        } else {
            // This thin box holds the slot while the height is unknown or zero.
            Box(
                modifier = Modifier.fillMaxWidth().height(1.dp)
            )
        }

        // The measuring copy stays composed only until the first size report sets
        // isContentVisible. After that it leaves composition.
        if (!isContentVisible.value)
        {
            // Invisible copy used only to measure the image height before animating
            MaterialTheme.colorScheme
            Image(
                painter = painterResource(2131231153),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0f)
                    .onSizeChanged {
                        // If the reported height is 0, isContentVisible still becomes true but the
                        // visible branch stays off, so only the 1dp box remains and the effect
                        // returns early.
                        imageHeight.value = it.height
                        isContentVisible.value = true
                    }
            )
        }
    }
}
