/*
 * Renders a full-screen walkthrough page: a stretched background image, an optional skip link at
 * the top, caller content centred in the upper area, then a title, subtitle, a wide action button
 * and a fixed-height footer slot at the bottom. Font sizes and spacing are chosen from the space
 * available, and the tag links the screen impression to the button's click event, which is logged
 * before the caller's onClick runs.
 */
package app.ui.buttons

import tracking.Tracking2
import tracking.AnalyticsEvents
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.walkthrough.LocalWalkthroughColors
import analytics.ScreenImpression

/**
 * Holds no state; every value the page shows comes from the render parameters.
 */
class ActionButton {
    /**
     * Draws one page; textColor, contentColor and containerColor have no defaults and must be
     * given, while iconRes falls back to the background image supplied through
     * LocalWalkthroughColors.
     */
    @Composable
    fun render(
        onSkip: (() -> Unit)?,
        onClick: () -> Unit,
        text: String,
        title: String,
        titleContent: (@Composable (TextUnit) -> Unit)?,
        subtitle: AnnotatedString,
        content: @Composable () -> Unit,
        footer: (@Composable () -> Unit)?,
        tag: String,
        showSkip: Boolean,
        iconRes: Int = LocalWalkthroughColors.current.backgroundDesignJuneImageRes,
        textColor: Color,
        contentColor: Color,
        containerColor: Color,
        selected: Boolean = false
    ) {
        // Called at the top of every composition of render, before any layout, with the caller's
        // tag.
        ScreenImpression(tag)

        BoxWithConstraints(
            // Swallows clicks so they don't reach whatever lies underneath
            modifier = Modifier
                .fillMaxSize()
                .clickable {},
            contentAlignment = Alignment.BottomCenter
        ) {
            // Either dimension over its limit counts as large: a 360x800 dp portrait phone is
            // large because 800 > 400, while a 360x380 dp window is not and gets the fixed 22, 14
            // and 24 sp sizes.
            val isLargeScreen = maxWidth > 600.dp || maxHeight > 400.dp

            val titleFontSize =
                if (isLargeScreen) MaterialTheme.typography.headlineLarge.fontSize else 22.sp
            val subtitleFontSize =
                if (isLargeScreen) MaterialTheme.typography.labelMedium.fontSize else 14.sp
            val buttonFontSize =
                if (isLargeScreen) MaterialTheme.typography.labelLarge.fontSize else 24.sp
            // Gap between the subtitle block and the button: 50dp on large screens, 15dp
            // otherwise.
            val bottomSpacing = if (isLargeScreen) 50.dp else 15.dp

            Box(modifier = Modifier.align(Alignment.TopCenter)) {}

            // FillBounds stretches the image to the box in both directions, ignoring its aspect
            // ratio, and zIndex -1 draws it behind every other child.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter)
                    .zIndex(-1f),
                contentScale = ContentScale.FillBounds
            )

            // The skip link appears only when showSkip is true and onSkip is non-null; either one
            // missing hides it. zIndex 10 keeps it above the image and the text column.
            if (showSkip) {
                onSkip?.let { skip ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .zIndex(10f)
                            .align(Alignment.TopEnd),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The two paddings stack, so the label sits 48dp below the top and 24dp in
                        // from the end, and because clickable comes after them the tap target
                        // covers only the text itself.
                        Text(
                            text = "Skip",
                            modifier = Modifier
                                .padding(24.dp)
                                .padding(top = 24.dp)
                                .clickable { skip() },
                            color = textColor,
                            fontSize = MaterialTheme.typography.titleMedium.fontSize,
                            textAlign = TextAlign.End,
                            lineHeight = 24.sp
                        )
                    }
                }
            }

            // Bottom padding equal to the navigation bar inset keeps the button above the system
            // navigation bar.
            Column(
                modifier = Modifier
                    .padding(
                        bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                    )
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives this column all the height left after the text, spacer and
                // button, so content is centred in the upper part of the screen.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Center arrangement centres this spacer and content together, so content ends
                    // up 24dp, half of 48, below the true centre of the area.
                    Spacer(modifier = Modifier.height(48.dp))
                    content()
                }

                Column(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With spacedBy(20.dp) this 12dp spacer puts the title 32dp below the top of
                    // the column. The default title's line height is its font size plus 4, so 22
                    // sp gives 26 sp.
                    Spacer(modifier = Modifier.height(12.dp))

                    // A custom title replaces the default text title
                    titleContent?.invoke(titleFontSize) ?: Text(
                        text = title,
                        color = textColor,
                        fontSize = titleFontSize,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center,
                        lineHeight = (titleFontSize.value + 4).sp,
                        style = MaterialTheme.typography.displaySmall
                    )

                    // Styles set inside the AnnotatedString's spans take precedence over color and
                    // fontSize here, which apply only where spans leave them unset.
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = textColor,
                        fontSize = subtitleFontSize,
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.height(bottomSpacing))

                Column {
                    // The click is logged under the same tag as ScreenImpression, before onClick runs.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
                        onClick = {
                            Tracking2.trackEvent(AnalyticsEvents.WalkthroughEvents.walkthroughButtonClickedFactory(tag), false)
                            onClick()
                        }
                    ) {
                        Text(
                            text = text,
                            modifier = Modifier.padding(vertical = 12.dp),
                            color = contentColor,
                            fontSize = buttonFontSize,
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                    // The 100dp box is reserved even when footer is null, so the button keeps its
                    // position with or without a footer; after 16dp padding on each side, 68dp of
                    // height remain for footer content.
                    Box(
                        modifier = Modifier
                            .height(100.dp)
                            .padding(16.dp)
                    ) {
                        footer?.invoke()
                    }
                }
            }
        }
    }
}
