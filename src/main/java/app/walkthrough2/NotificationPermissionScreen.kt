/*
 * Builds the notification walkthrough page and drives its permission round trip. Tapping Enable
 * runs NotificationPermissionCheck. If notifications are already allowed, it sends Proceed at
 * once. Otherwise it sets ToggleViewModel.visible and the shared showRationalTracking flag, and
 * the flag makes this screen compose the tracking NotificationPermissionScreen content. When the
 * screen later resumes with visible still set, it emits BackFromSystemDialog and then Proceed
 * through the same relay. The illustration is drawn in two passes: a hidden copy of the image is
 * measured first, then a visible copy slides down from one image height above its slot.
 */
package app.walkthrough2

import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.effects.ContextDisposableEffect
import app.main.observeLifecycleEvent
import app.viewmodel.ToggleViewModel
import app.walkthrough.LocalWalkthroughColors
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayFour
import kotlin.math.roundToInt

/**
 * Entry point for the Notification Permission walkthrough screen.
 *
 * This screen asks the user to enable notifications so they can receive alerts about new
 * texts or calls.
 *
 * It handles:
 * - Showing the prompt UI.
 * - Handling the "Skip" or "Enable" button clicks.
 * - Integrating with [NotificationPermissionCheck] to check whether notifications are enabled.
 * - Updating UI visibility and walkthrough state via [ToggleViewModel].
 */
class NotificationPermissionScreen {
    /**
     * Composable UI for the notification permission walkthrough.
     */
    @Composable
    @Suppress("LongMethod")
    fun showScreen(onEvent: WalkthroughEventRelayFour, isActive: Boolean, pageIndex: Int) {
        // NotificationPermissionCheck receives this view model and sets its visible flag, which
        // the resume observer below reads.
        val viewModel: ToggleViewModel = hiltViewModel()
        val context = LocalContext.current
        // System back goes to CheckReadSmsPermissionAction, built from the context and relay, not
        // to the skip or enable actions.
        BackHandler(onBack = CheckReadSmsPermissionAction(context, onEvent))
        // Message displayed on the UI
        val messageText = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)) {
                append("We will send you alerts when you\nget new texts or calls.")
            }
        }

        // The subtitle carries no visible words, only a line break in normal weight.
        val subtitle = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Normal)) {
                append("\n")
            }
        }

        // Shared with NotificationPermissionCheck, which sets it on denial to open the permission
        // request. The denial action receives it too, so it can reset it.
        val showRationalTracking = remember { mutableStateOf(false) }

        // While the flag is set, the tracking content is composed ahead of the prompt. Its two
        // actions are remembered per relay (and per flag), so recompositions reuse the same
        // objects.
        if (showRationalTracking.value) {
            app.tracking.NotificationPermissionScreen().Content(
                remember(onEvent) { ResultNotifyAction(onEvent) },
                remember(showRationalTracking, onEvent) {
                    ResetPermissionAction(onEvent, showRationalTracking)
                }
            )
        }

        // The check object is built fresh on each recomposition with the current context, view
        // model and flag.
        NotificationPermissionPrompt().showPrompt(
            showSkip = false,
            onSkip = remember(onEvent) { FinishWalkthroughAction(onEvent) },
            onClick = NotificationPermissionCheck(
                context = context,
                onGranted = onEvent,
                walkthroughState = viewModel,
                isPromptVisible = showRationalTracking
            ),
            buttonLabel = "Enable",
            heading = "Enable\nNotifications",
            bodyText = messageText,
            subtitleText = subtitle,
            footer = null,
            illustration = {
                showAnimatedScreen()
            },
            bottomContent = null,
            screenId = "walkthrough_notification_permission_screen",
            skipColor = LocalWalkthroughColors.current.textColor,
            buttonColor = LocalWalkthroughColors.current.buttonText
        )
        // Keyed on Unit, so the effect from ContextDisposableEffect starts once when the screen
        // enters composition and is disposed when it leaves, not on recomposition.
        DisposableEffect(Unit, effect = ContextDisposableEffect(context, 2))

        observeLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // NotificationPermissionCheck sets visible when the check fails, so coming back
                // from the system dialog advances the walkthrough. The permission is not checked
                // again here; both events fire whatever the user chose.
                if (viewModel.visible) {
                    onEvent(
                        PermissionEvent.BackFromSystemDialog(
                            source = "walkthrough_notification_permission_screen"
                        )
                    )
                    // Proceed follows BackFromSystemDialog, so the relay sees the return before
                    // the move forward.
                    onEvent(PermissionEvent.Proceed)
                }
            }
        }
    }

    /**
     * Composable that renders the animated illustration.
     * Uses sliding animation to show the illustration moving from top position.
     */
    @Composable
    @Suppress("LongMethod")
    fun showAnimatedScreen() {
        // Animation from the top
        val offsetY = remember { Animatable(0.0F) }

        // Height of the notification element
        val drawableHeight = remember { mutableIntStateOf(0) }

        // Should animation flag
        val shouldAnimate = remember { mutableStateOf(false) }

        // Offset for the animation
        val density = LocalDensity.current
        // The target is this fixed lift plus the status bar height. With a 24dp status bar, the
        // image settles at -21dp, partly above its slot.
        val extraOffset = -45.dp

        // Inset padding added to the target offset
        val bottomBias = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

        // Restarts whenever the flag or the measured height changes, so a new height reported by
        // the visible copy re-snaps and replays the slide.
        LaunchedEffect(shouldAnimate.value, drawableHeight.intValue) {
            if (!shouldAnimate.value) return@LaunchedEffect
            if (drawableHeight.intValue <= 0) return@LaunchedEffect

            // Starting one full height up puts the image just outside its slot. For example, a
            // 300px image at density 2 with a 24dp status bar moves from -300px to -42px over
            // 1000ms at constant speed.
            offsetY.snapTo(-drawableHeight.intValue.toFloat())
            offsetY.animateTo(
                with(density) { (extraOffset + bottomBias).toPx() },
                animationSpec =
                    tween(
                        durationMillis = 1000,
                        delayMillis = 2,
                        easing = LinearEasing
                    )
            )
        }

        // Needs both the flag and a nonzero height. If the hidden copy measured 0, shouldAnimate
        // is still true, so the hidden copy is dropped and only the 1dp spacer remains.
        if (shouldAnimate.value && drawableHeight.intValue != 0) {
            Image(
                painter = painterResource(2131231633),
                contentDescription = "animation from top",
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Keeps the height current after each layout; a change here restarts the
                        // effect above.
                        drawableHeight.intValue = it.size.height
                    }
                    .offset {
                        // Read inside the offset lambda, so each animation frame moves the image
                        // during placement without recomposing.
                        IntOffset(x = 0, y = offsetY.value.roundToInt())
                    }
            )
        } else {
            Spacer(
                modifier = Modifier.fillMaxWidth().height(1.dp),
            )
        }

        // First pass: a fully transparent copy is laid out only to learn the image's height.
        if (!shouldAnimate.value) {
            Image(
                painter = painterResource(2131231633),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0f)
                    .onGloballyPositioned {
                        drawableHeight.intValue = it.size.height
                        // Setting the flag after recording the height switches to the visible copy
                        // on the next composition and removes this hidden one.
                        shouldAnimate.value = true
                    }
            )
        }
    }
}
