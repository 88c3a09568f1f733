/*
 * Shows a walkthrough page that asks the user to make this app the default SMS app, by passing
 * headings, a feature list, an animated bottom image and a footer into
 * NotificationPermissionPrompt().showPrompt. The button action is given the requestSmsPermission
 * flag. While that flag is true, RequestSmsPermission.requestRole is composed, and a denial clears
 * the flag again. A resume observer that shares the same view model and relay sets
 * walkthroughFinished, which is passed on as showSkip. The bottom image first measures itself
 * invisibly, then WalkthroughAnimationCoroutine slides it from its own height to the status bar
 * inset.
 */
package app.walkthrough2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil
import com.pelnevan.sms.R
import app.gif.RequestSmsPermission
import app.main.observeLifecycleEvent
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayThree
import app.walkthrough.LocalWalkthroughColors
import app.fonts.bodyFontFamily as walkthroughFontFamily
import app.viewmodel.EventViewModel
import kotlin.math.roundToInt

/**
 * Walkthrough page for choosing the default SMS app; the Set button's check can also open an SMS
 * permission dialog.
 */
class SmsPermissionScreen {
    /**
     * Footer line whose size shrinks as the font scale category grows: categories 2, 3 and 4 give
     * 8, 7 and 6 sp. For example, category 3 renders at 7.sp. Category -1, category 1 and any
     * other value keep 11 sp. The text is dimmed to 80% alpha and capped at three lines.
     */
    @Composable
    fun SmsDescriptionText(textColor: Color) {
        val headline = buildAnnotatedString { append(" ") }
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                headline,
                modifier = Modifier.alpha(0.8f),
                maxLines = 3,
                style = TextStyle(
                    color = textColor,
                    fontSize = when (FontScaleUtil.getFontScaleCategory()) {
                        -1 -> 11.sp
                        1 -> 11.sp
                        2 -> 8.sp
                        3 -> 7.sp
                        4 -> 6.sp
                        else -> 11.sp
                    },
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Left
                )
            )
        }
    }

    @Composable
    fun WalkthroughScreen(eventRelay: WalkthroughEventRelayThree, isVisible: Boolean, isTwoScreen: Int) {
        // hiltViewModel returns the view model for the nearest ViewModelStoreOwner, so the click
        // action and the resume observer get the same instance.
        val viewModel: EventViewModel = hiltViewModel()
        val context = LocalContext.current
        // Set only by the resume callback below and passed to showPrompt, so that page
        // recomposes when the flag flips.
        val walkthroughFinished = remember { mutableStateOf(false) }
        // While this screen is composed, the system back press goes to the handler built from the
        // context and relay, not to the default back behaviour.
        BackHandler(onBack = NavigateIfNotDefaultLauncher(context, eventRelay))
        // Only the bold headline span is shown as the body text.
        val descriptionHead = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("This allows you to send and receive text messages")
            }
        }
        val descriptionBottom = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                append("\n")
            }
        }
        // remember keeps the flag across recompositions, and it starts false, so no role request
        // is composed on first display.
        val requestSmsPermission = remember { mutableStateOf(false) }

        // The request is composed only while the flag is true. Setting it false on denial removes
        // the request from composition, so a later true value composes a fresh one.
        if (requestSmsPermission.value) {
            RequestSmsPermission.requestRole(
                onRoleGranted = GrantSmsPermissionAction(eventRelay),
                onRoleDenied = { requestSmsPermission.value = false }
            )
        }
        // Both colors come from the LocalWalkthroughColors composition local: buttonText feeds the
        // button background and textColor feeds buttonColor.
        val firstBtnBg = LocalWalkthroughColors.current.buttonText
        val btnBorderColor = LocalWalkthroughColors.current.textColor
        // A new prompt instance is created on every recomposition, so the arguments are re-read
        // each time any state here changes.
        NotificationPermissionPrompt().showPrompt(
            onSkip = { eventRelay(PermissionEvent.Skip) },
            // The permission dialog opens only if the check finds READ_SMS missing.
            onClick = CheckSmsPermissionAction(context, eventRelay, viewModel, requestSmsPermission),
            buttonLabel = "Set SMS App",
            heading = "Set Your Default\nSMS App",
            bodyText = descriptionHead,
            showSubtitle = false,
            subtitleText = descriptionBottom,
            illustration = { FeatureList() },
            bottomContent = { AnimatedBottomImage() },
            footer = { SmsDescriptionText(LocalWalkthroughColors.current.textColor) },
            screenId = "walkthrough_sms_permission_screen",
            showSkip = walkthroughFinished.value,
            skipColor = LocalWalkthroughColors.current.textColor,
            buttonBackground = firstBtnBg,
            buttonColor = btnBorderColor
        )
        // The resume observer reports the return from the system dialog and marks the walkthrough
        // finished.
        observeLifecycleEvent(onEvent = SmsPermissionScreenOnResumeObserver(viewModel, eventRelay, walkthroughFinished))
    }

    /**
     * Three rows with the same structure: a 20 dp gradient-filled icon, a 6 dp gap and one line of
     * white text. The rows are separated by 20 dp spacers.
     */
    @Composable
    fun FeatureList() {
        // The column and all three rows share one modifier, so each takes only the size of its
        // content.
        val sizeModifier = Modifier.wrapContentSize()
        Column(modifier = sizeModifier, horizontalAlignment = Alignment.Start) {
            Row(
                modifier = sizeModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.timer1),
                    contentDescription = "timer 1",
                    // Offscreen layer so the gradient only covers the icon's own pixels.
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithCache {
                            // drawWithCache rebuilds the brush only when the drawing size changes.
                            // The gradient runs corner to corner, so at density 3 the 20 dp icon
                            // spans (0, 0) to (60, 60) px.
                            val brush = Brush.linearGradient(
                                colors = listOf(Color(0xFF8997FF), Color(0xFF3A53F3)),
                                start = Offset(0f, 0f),
                                end = Offset(size.width, size.height)
                            )
                            // The content must be drawn before the rect: SrcAtop keeps the icon's
                            // alpha, so the gradient replaces the cyan tint only where the icon is
                            // opaque.
                            onDrawWithContent {
                                drawContent()
                                drawRect(brush, blendMode = BlendMode.SrcAtop)
                            }
                        },
                    tint = Color.Cyan
                )
                Spacer(modifier = Modifier.width(6.dp))
                // Size comes from FontScaleDimens.getMediumTextSize, and maxLines = 1 cuts off any
                // text that does not fit on one line.
                Text(
                    "Simple Text with one Swipe",
                    color = Color.White,
                    fontSize = FontScaleUtil.FontScaleDimens.getMediumTextSize(),
                    fontFamily = walkthroughFontFamily,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = sizeModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.timer2),
                    contentDescription = "timer 2",
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithCache {
                            // Same gradient and blend as the first row's icon.
                            val brush = Brush.linearGradient(
                                colors = listOf(Color(0xFF8997FF), Color(0xFF3A53F3)),
                                start = Offset(0f, 0f),
                                end = Offset(size.width, size.height)
                            )
                            onDrawWithContent {
                                drawContent()
                                drawRect(brush, blendMode = BlendMode.SrcAtop)
                            }
                        },
                    tint = Color.Cyan
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    "Organized SMS Inbox",
                    color = Color.White,
                    fontSize = FontScaleUtil.FontScaleDimens.getMediumTextSize(),
                    fontFamily = walkthroughFontFamily,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = sizeModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.feature_spam_block),
                    contentDescription = "timer 2",
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithCache {
                            // Same gradient and blend as the first row's icon.
                            val brush = Brush.linearGradient(
                                colors = listOf(Color(0xFF8997FF), Color(0xFF3A53F3)),
                                start = Offset(0f, 0f),
                                end = Offset(size.width, size.height)
                            )
                            onDrawWithContent {
                                drawContent()
                                drawRect(brush, blendMode = BlendMode.SrcAtop)
                            }
                        },
                    tint = Color.Cyan
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    "Block unwanted Spam SMS",
                    color = Color.White,
                    fontSize = FontScaleUtil.FontScaleDimens.getMediumTextSize(),
                    fontFamily = walkthroughFontFamily,
                    maxLines = 1
                )
            }
        }
    }

    /**
     * Runs in two phases: a transparent copy measures the image, then the visible image slides
     * from its own height up to the status bar inset.
     */
    @Composable
    fun AnimatedBottomImage() {
        // The start value 0 is never shown, because the coroutine snaps to the measured height
        // before it animates.
        val textMessageFromBottom = remember { Animatable(0f) }
        // Image height in px as reported by layout; 0 means not yet measured.
        val height = remember { mutableStateOf(0) }
        // Boolean that turns true once the transparent copy has been laid out.
        val width = remember { mutableStateOf(false) }
        // The top inset in pixels, used as the final pixel offset. For a 24dp inset at density 3,
        // the image comes to rest 72 px down.
        val statusBarPadding = with(LocalDensity.current) { WindowInsets.statusBars.asPaddingValues().calculateTopPadding().toPx() }
        // Keyed on both states, so the effect restarts whenever either changes. A run with the
        // flag false or the height at 0 returns at once. mutableStateOf ignores writes of an equal
        // value, so when the visible image reports the same height, no restart happens.
        LaunchedEffect(width.value, height.value) {
            WalkthroughAnimationCoroutine(textMessageFromBottom, width, height, statusBarPadding)
        }
        // The visible image appears only after both values are known. Until then a zero-height box
        // takes its place.
        if (width.value && height.value != 0) {
            // The offset lambda reads the animatable during layout, so each frame moves the image
            // without recomposing. It starts one full image height down.
            Image(
                painter = painterResource(R.drawable.df_bottom_image),
                contentDescription = "animation from bottom",
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { height.value = it.size.height }
                    .offset { IntOffset(0, textMessageFromBottom.value.roundToInt()) }
            )
        } else {
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(0.dp))
        }
        // Once the flag is true, this copy leaves composition, so the measuring happens once.
        if (!width.value) {
            // Invisible copy that only measures the image height before the animation starts.
            Image(
                painter = painterResource(R.drawable.df_bottom_image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0f)
                    .onGloballyPositioned {
                        // Both writes land before the next recomposition, so the effect restarts
                        // and sees the flag and the height together.
                        height.value = it.size.height
                        width.value = true
                    }
            )
        }
    }
}
