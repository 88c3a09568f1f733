/*
 * Builds the walkthrough page that asks the user to make this app the default home app, together
 * with its legal footer, feature list and check animation. WalkthroughScreen keeps local Compose
 * state and hands one action, runStatus, to both the prompt button and the learn-more wrapper. On
 * every ON_RESUME it clears the loading flag and sends PermissionEvent.Proceed once the view model
 * reports the event handled and the system's home resolution names this package. LegalText,
 * TimerSteps and LoadingAnimation fill the prompt's footer, bottom content and illustration slots.
 */
package app.walkthrough2

import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.main.observeLifecycleEvent
import app.navigation2.PermissionEvent
import app.viewmodel.EventViewModel
import app.walkthrough.LocalWalkthroughColors
import app.walkthrough.nav.WalkthroughEventRelayTwo
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil
import com.pelnevan.sms.R
import app.ui.buttons.WalkthroughWrapper
import db.RequestDefaultLauncher
import app.fonts.AppFonts
import androidx.compose.material3.MaterialTheme
import resources.ResourceLoader

/**
 * Stateless holder for the walkthrough composables; all state lives in remember blocks inside each
 * function, so instances can be created freely.
 */
class WalkthroughComposables {
    /**
     * Composes the default-home page and wires its callbacks to the relay; the page parameter is
     * accepted but not read in the body.
     */
    @Composable
    fun WalkthroughScreen(event: WalkthroughEventRelayTwo, page: Int) {
        val eventViewModel: EventViewModel = hiltViewModel()
        // An empty handler consumes the system back press, so back does nothing while this page is
        // shown.
        BackHandler(onBack = {})
        var showLoadingAnimation by remember { mutableStateOf(false) }
        // Kept as a MutableState object rather than only a delegate so the same state can be
        // passed to CheckDefaultLauncherAction below and to the resume observer's sibling logic.
        val permissions = remember { mutableStateOf(false) }
        var showPermissions by permissions
        // Set on each return from the home picker (LaunchScreenOnResumeObserver); Skip shows then.
        val resumed = remember { mutableStateOf(false) }
        val context = LocalContext.current

        // Both callbacks clear the flag, so whichever one RequestDefaultLauncher fires, the next
        // recomposition drops it from the tree.
        if (showPermissions) {
            RequestDefaultLauncher(
                { showPermissions = false },
                { showPermissions = false }
            )
        }

        val content = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("Set Connect SMS as your home screen to get started.")
            }
        }
        val steps = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                append("1 Click the button below 2 Select Connect SMS on the screen")
            }
        }
        // Registered before the observer below; both react to lifecycle events independently.
        observeLifecycleEvent { _, lifecycleEvent: Lifecycle.Event ->
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                // Resets the flag that, together with resumed, decides whether Skip is offered.
                showLoadingAnimation = false
                // Back from the home picker that the check opened: once this app is home, the
                // page is done.
                val home = context.packageManager.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY)
                // The safe calls make a null resolution compare unequal to the package name, so no
                // Proceed is sent when no home activity resolves. Example: eventHandled true but
                // home resolves to another launcher package, so nothing is sent and the page
                // stays.
                if (eventViewModel.eventHandled && home?.activityInfo?.packageName == context.packageName) event(PermissionEvent.Proceed)
            }
        }
        // This observer receives the resumed state so it can turn Skip on after returning from the
        // picker.
        observeLifecycleEvent(onEvent = LaunchScreenOnResumeObserver(eventViewModel, event, resumed))
        // A new CheckDefaultLauncherAction is built and invoked on every call, with the current
        // context, relay, view model and the permissions state that gates RequestDefaultLauncher
        // above.
        val runStatus = {
            CheckDefaultLauncherAction(context, event, eventViewModel, eventViewModel::onEvent, permissions)()
        }
        // Opened by the Learn More link and by onDismiss, and closed by the wrapper's dismiss
        // callback.
        var showLearnMoreSheet by remember { mutableStateOf(false) }
        // Alternating spans make the app name and "default home app" bold within one normal-weight
        // sentence.
        val title = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                append("Start texting faster - Just set ")
            }
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("Connect SMS")
            }
            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                append(" as your ")
            }
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("default home app")
            }
        }
        // The wrapper receives the same runStatus as the prompt's button, so both paths start the
        // identical check.
        WalkthroughWrapper(
            title,
            showLearnMoreSheet,
            { showLearnMoreSheet = false },
            { runStatus() }
        )
        val buttonLabel = "Continue"
        // A fresh prompt object is created on each recomposition; the page content is passed
        // entirely through its parameters.
        NotificationPermissionPrompt().showPrompt(
            onSkip = { event(PermissionEvent.Skip) },
            onClick = { runStatus() },
            buttonLabel = buttonLabel,
            heading = "Welcome to\nConnect SMS Home",
            bodyText = content,
            showSubtitle = false,
            subtitleText = steps,
            footer = {
                LegalText(
                    textColor = Color.Gray,
                    onLearnMoreClick = { showLearnMoreSheet = true }
                )
            },
            illustration = { LoadingAnimation() },
            bottomContent = { TimerSteps() },
            screenId = "walkthrough_default_launcher_screen",
            showSkip = showLoadingAnimation || resumed.value,
            skipColor = LocalWalkthroughColors.current.textColor,
            buttonColor = MaterialTheme.colorScheme.background,
            buttonBackground = MaterialTheme.colorScheme.primary,
            onDismiss = { showLearnMoreSheet = true }
        )
    }

    /**
     * Draws the legal sentence with tappable Privacy Policy, Terms and Learn More spans, scaled by
     * the font scale category.
     */
    @Composable
    fun LegalText(
        textColor: Color,
        onLearnMoreClick: () -> Unit
    ) {
        // Tracks whether "Learn More" sits past the first laid-out line; it is the key of the
        // remember below, so flipping it rebuilds the annotated text.
        var showLearnMore by remember { mutableStateOf(false) }
        // A Context, used below to start an ACTION_VIEW activity for the tapped link.
        val uriHandler = LocalContext.current
        val privacyUrl = "https://${ResourceLoader.getString(2131952143)}/privacy-policy"
        val termsUrl = "https://${ResourceLoader.getString(2131952143)}/terms-of-service"

        val annotatedText = remember(showLearnMore) {
            buildAnnotatedString {
                append("By continuing you accept our ")
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF96A8F8),
                        fontWeight = FontWeight.Medium,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    // The URL is both tag and annotation, so the click handler can read the target
                    // straight from annotation.item.
                    pushStringAnnotation(tag = privacyUrl, annotation = privacyUrl)
                    append("Privacy Policy")
                    pop()
                }

                append(" and ")
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF96A8F8),
                        fontWeight = FontWeight.Medium,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    pushStringAnnotation(tag = termsUrl, annotation = termsUrl)
                    append("Terms.")
                    pop()
                }

                // Marker annotation that covers the learn-more link text
                append(" ")
                // The item "learn_more" is what the click handler matches to route this span to
                // onLearnMoreClick instead of opening a URI.
                pushStringAnnotation(tag = "URL", annotation = "learn_more")
                append("Learn More")
                pop()
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Maps the category to a size: -1, 1 and any unlisted value give 11sp, while 2, 3 and
            // 4 give 8, 7 and 6sp, so a larger category number gets a smaller font.
            val fontSize = when (FontScaleUtil.getFontScaleCategory()) {
                -1 -> 11.sp
                1 -> 11.sp
                2 -> 8.sp
                3 -> 7.sp
                4 -> 6.sp
                else -> 11.sp
            }
            // maxLines 3 caps the sentence height; text past the third line is not shown.
            ClickableText(
                text = annotatedText,
                modifier = Modifier.alpha(0.8f),
                style = TextStyle(
                    color = textColor,
                    fontSize = fontSize,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Left
                ),
                maxLines = 3,
                onTextLayout = { textLayoutResult ->
                    val targetText = "Learn More"
                    val targetIndex = annotatedText.text.indexOf(targetText)
                    if (targetIndex >= 0) {
                        val line = textLayoutResult.getLineForOffset(targetIndex)
                        // The two branches only write when the value would change, so a stable
                        // layout causes no further state writes.
                        if (showLearnMore && line == 0) {
                            showLearnMore = false
                        } else if (!showLearnMore && line > 0) {
                            showLearnMore = true
                        }
                    }
                },
                onClick = { offset ->
                    annotatedText.getStringAnnotations(offset, offset)
                        .firstOrNull()?.let { annotation ->
                            if (annotation.item == "learn_more") {
                                onLearnMoreClick()
                            } else {
                                // Any annotation other than learn_more is treated as a URI and
                                // opened with ACTION_VIEW.
                                val intent = Intent(Intent.ACTION_VIEW, annotation.item.toUri())
                                uriHandler.startActivity(intent)
                            }
                        }
                }
            )
        }
    }

    /**
     * Stacks three icon-and-label rows with 20dp gaps, each icon drawn over the same diagonal
     * gradient square.
     */
    @Composable
    fun TimerSteps() {
        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tint Unspecified keeps the painter's own colours; the gradient below is drawn
                // behind it, not applied as a tint.
                Icon(
                    painter = painterResource(id = 2131231370),
                    contentDescription = "timer 1",
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithCache {
                            // Built inside drawWithCache, so the brush is recreated only when the
                            // size changes. Example: a 20dp box at density 2 is 40x40 px, giving a
                            // diagonal from (0,0) to (40,40).
                            val brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFF8997FF),
                                    Color(0xFF3A53F3),
                                ),
                                start = Offset(0f, 0f),
                                end = Offset(size.width, size.height)
                            )
                            // onDrawBehind paints the gradient rectangle before the icon content,
                            // filling the whole 20dp square.
                            onDrawBehind {
                                drawRect(brush)
                            }
                        },
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "Swipe Right for your Texts",
                    color = Color.White,
                    fontSize = FontScaleUtil.FontScaleDimens.getMediumTextSize(),
                    fontFamily = AppFonts.regular,
                    maxLines = 1
                )
            }
            // Fixed 20dp gap between rows, independent of font scale.
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = 2131231368),
                    contentDescription = "timer 2",
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithCache {
                            val brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFF8997FF),
                                    Color(0xFF3A53F3),
                                ),
                                start = Offset(0f, 0f),
                                end = Offset(size.width, size.height)
                            )
                            onDrawBehind {
                                drawRect(brush)
                            }
                        },
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "Instant Web Search",
                    color = Color.White,
                    fontSize = FontScaleUtil.FontScaleDimens.getMediumTextSize(),
                    fontFamily = AppFonts.regular,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = 2131231324),
                    contentDescription = "timer 2",
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithCache {
                            val brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFF8997FF),
                                    Color(0xFF3A53F3),
                                ),
                                start = Offset(0f, 0f),
                                end = Offset(size.width, size.height)
                            )
                            onDrawBehind {
                                drawRect(brush)
                            }
                        },
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "New, organized home screen",
                    color = Color.White,
                    fontSize = FontScaleUtil.FontScaleDimens.getMediumTextSize(),
                    fontFamily = AppFonts.regular,
                    maxLines = 1
                )
            }
        }
    }

    /**
     * Plays the raw loading_check Lottie once, scaled to fit a square area.
     */
    @Composable
    fun LoadingAnimation() {
        // The composition loads asynchronously; until it is ready the value is null and
        // LottieAnimation draws nothing.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_check))

        // aspectRatio after fillMaxSize keeps the box square within the space it is given, and
        // iterations 1 stops on the last frame.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f),
            iterations = 1,
            contentScale = ContentScale.Fit
        )
    }
}
