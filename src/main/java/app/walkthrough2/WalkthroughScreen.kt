package app.walkthrough2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.fonts.AppFonts
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil
import tracking.AnalyticsEvents
import tracking.Tracking2

/**
 * Content of the walkthrough screen, laid out inside a BoxWithConstraints scope: the top image,
 * the optional Skip text, the header slot and the lower card with texts, button and footer.
 */
@Composable
fun BoxWithConstraintsScope.WalkthroughScreen(
    iconRes: Int,
    showSkip: Boolean,
    onSkip: (() -> Unit)?,
    skipColor: Color,
    screenId: String,
    header: String,
    hasSubtitle: Boolean,
    subtitleText: AnnotatedString,
    illustration: (@Composable () -> Unit)?,
    bodyText: AnnotatedString,
    buttonColor: Color,
    bottomContent: (@Composable () -> Unit)?,
    onNextClick: () -> Unit,
    buttonLabel: String,
    footer: (@Composable () -> Unit)?,
) {
    // Only size classes 2, 3 and 4 shrink the button text, to 18, 16 and 14. Classes -1
    // and 1, and any other value, get 26.
    val buttonFontSize = when (FontScaleUtil.getFontScaleCategory()) {
        -1 -> 26.sp
        1 -> 26.sp
        2 -> 18.sp
        3 -> 16.sp
        4 -> 14.sp
        else -> 26.sp
    }
    // This box has no children. The image, skip box and column that follow are its siblings.
    Box(modifier = Modifier.align(Alignment.TopCenter)) {}

    // Top image behind the rest of the content
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.fillMaxSize().align(Alignment.BottomCenter).zIndex(-1f),
        contentScale = ContentScale.FillBounds,
    )
    // The skip text appears only when showSkip is true and onSkip is non-null.
    if (showSkip && onSkip != null) {
        // 20 is added to the status bar inset, so an inset of 24 gives 44.
        val topInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 20.dp
        Box(
            modifier = Modifier.zIndex(10f).padding(top = topInset).align(Alignment.TopEnd),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // The label "Skip" is fixed text, not a parameter.
            Text(
                "Skip",
                modifier = Modifier.padding(end = 24.dp).clickable(onClick = onSkip),
                color = skipColor,
                fontSize = MaterialTheme.typography.titleMedium.fontSize,
                textAlign = TextAlign.End,
                lineHeight = 24.sp,
            )
        }
    }

    Column(
        modifier = Modifier.align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header area. Its 0.48 and the card's 0.52 add up to 1.0; change them together.
        Column(
            modifier = Modifier.weight(0.48f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the screenId "walkthrough_default_launcher_screen" gets the 40 spacer above the
            // header content. Every other id gets 28.
            if (screenId != "walkthrough_default_launcher_screen") {
                Spacer(Modifier.height(28.dp))
            } else {
                Spacer(Modifier.height(40.dp))
            }
            illustration?.invoke()
        }

        // Lower card with background, icon, texts and button
        Box(modifier = Modifier.weight(0.52f).fillMaxWidth().fillMaxHeight()) {
            // The background and icon use fixed drawable ids rather than iconRes, so they are the
            // same on every walkthrough screen. Only the two top corners are rounded.
            Image(
                painter = painterResource(2131231066),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().align(Alignment.TopCenter)
                    .clip(RoundedCornerShape(topStart = 50.dp, topEnd = 50.dp)),
                contentScale = ContentScale.FillWidth,
            )
            // The -28 offset is fixed and not derived from the 68 icon size.
            Icon(
                painter = painterResource(2131231715),
                contentDescription = "walkthrough icon",
                modifier = Modifier.size(68.dp).align(Alignment.TopCenter).offset(y = (-28).dp),
                tint = Color.Unspecified,
            )

            // Scrollable text column
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.weight(0.01f))
                // The line height always tracks the title size plus 4.
                Text(
                    header,
                    modifier = Modifier.fillMaxWidth(0.8f).weight(0.17f),
                    color = skipColor,
                    fontSize = FontScaleUtil.FontScaleDimens.getHeadlineTextSize(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.titleFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = (FontScaleUtil.FontScaleDimens.getHeadlineTextSize().value + 4).sp,
                    maxLines = 2,
                    minLines = 2,
                    style = MaterialTheme.typography.displaySmall,
                )
                // The subtitle and its 0.01 spacer appear only when hasSubtitle is true.
                if (hasSubtitle) {
                    Spacer(Modifier.weight(0.01f))
                    Text(
                        subtitleText,
                        modifier = Modifier.fillMaxWidth(0.8f).weight(0.1f),
                        color = skipColor,
                        fontSize = FontScaleUtil.FontScaleDimens.getLargeTextSize(),
                        textAlign = TextAlign.Left,
                        maxLines = 2,
                        minLines = 2,
                    )
                }
                // A non-null bottomContent replaces the body text entirely.
                if (bottomContent != null) {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                        bottomContent()
                    }
                } else {
                    Text(
                        bodyText,
                        modifier = Modifier.fillMaxWidth(0.8f),
                        color = skipColor,
                        fontSize = FontScaleUtil.FontScaleDimens.getLargeTextSize(),
                        textAlign = TextAlign.Left,
                        maxLines = 2,
                    )
                }
                Spacer(Modifier.weight(0.05f))

                // Call to action button with gradient background
                Column(
                    modifier = Modifier.weight(0.2f).fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // One shape is shared by the gradient and the button, so both get the same
                    // outline.
                    val buttonShape = RoundedCornerShape(35)
                    Box(
                        modifier = Modifier.fillMaxWidth(0.8f).weight(0.5f)
                            .defaultMinSize(minHeight = 64.dp),
                    ) {
                        // The gradient is drawn first; the transparent button lies on top of it.
                        Box(
                            Modifier.matchParentSize().background(
                                Brush.horizontalGradient(listOf(Color(0xFF8997FF), Color(0xFF3A53F3))),
                                buttonShape,
                            )
                        )
                        // A click logs the button for screenId, then runs onNextClick.
                        val ctaClick = remember(screenId, onNextClick) {
                            {
                                Tracking2.trackEvent(AnalyticsEvents.WalkthroughEvents.walkthroughButtonClickedFactory(screenId), false)
                                onNextClick()
                            }
                        }
                        Button(
                            onClick = ctaClick,
                            modifier = Modifier.matchParentSize(),
                            shape = buttonShape,
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                            contentPadding = PaddingValues(0.dp),
                        ) {
                            ArrowButtonContent(buttonLabel, buttonColor, buttonFontSize)
                        }
                    }
                    Spacer(Modifier.weight(0.05f))

                    // Footer area. A null footer still leaves the footer box, only empty.
                    Box(
                        modifier = Modifier.fillMaxWidth(0.75f).padding(top = 8.dp).weight(0.5f),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        footer?.invoke()
                    }
                }
            }
        }
    }
}
