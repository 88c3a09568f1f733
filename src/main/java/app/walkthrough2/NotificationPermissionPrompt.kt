/*
 * Lays out one walkthrough page inside a full-screen box that anchors its content to the bottom
 * centre. Before the layout it calls ScreenImpression with screenId. The page's text, colours,
 * optional composable slots and callbacks go on to WalkthroughScreen, which does the actual
 * drawing.
 */
package app.walkthrough2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import analytics.ScreenImpression
import app.walkthrough.LocalWalkthroughColors

class NotificationPermissionPrompt {
    /**
     * Optional slots default to null and are passed on unchanged, so a missing footer,
     * illustration or bottom content is left for WalkthroughScreen to handle.
     */
    @Composable
    fun showPrompt(
        onSkip: () -> Unit,
        onClick: () -> Unit,
        buttonLabel: String,
        heading: String,
        bodyText: AnnotatedString,
        showSubtitle: Boolean = true,
        subtitleText: AnnotatedString,
        footer: (@Composable () -> Unit)? = null,
        illustration: (@Composable () -> Unit)?,
        bottomContent: (@Composable () -> Unit)? = null,
        screenId: String,
        showSkip: Boolean = false,
        iconRes: Int = 2131231068,
        skipColor: Color,
        buttonColor: Color,
        buttonBackground: Color = LocalWalkthroughColors.current.buttonBackground,
        onDismiss: (() -> Unit)? = null
    ) {
        // Called at the top of the composable, so it runs again on every recomposition with the
        // same screenId.
        ScreenImpression(screenId)
        // The clickable full-size box takes taps on empty areas and routes them to
        // EmptyAction. Without it, those taps would reach whatever lies beneath. Content
        // is placed by the given alignment.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize().clickable(onClick = EmptyAction),
            contentAlignment = androidx.compose.ui.Alignment.BottomCenter
        ) {
            // Several names change here: heading becomes header, showSubtitle becomes hasSubtitle,
            // and onClick becomes onNextClick, the handler tied to buttonLabel.
            WalkthroughScreen(
                iconRes = iconRes,
                showSkip = showSkip,
                onSkip = onSkip,
                skipColor = skipColor,
                screenId = screenId,
                header = heading,
                hasSubtitle = showSubtitle,
                subtitleText = subtitleText,
                illustration = illustration,
                bodyText = bodyText,
                buttonColor = buttonColor,
                bottomContent = bottomContent,
                onNextClick = onClick,
                buttonLabel = buttonLabel,
                footer = footer
            )
        }
    }
}
