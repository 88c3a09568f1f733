/*
 * Passes a walkthrough screen's texts, slots, callbacks and colors from one composable call
 * straight to a NotificationPermissionPrompt, adding no state, defaults or logic of its own.
 */
package app.walkthrough2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * Holds every argument of showPrompt, so the call needs nothing else. Each value is forwarded as
 * given.
 */
@Composable
fun WalkthroughScreenWrapper(
    delegate: NotificationPermissionPrompt,
    onSkip: () -> Unit,
    onClick: () -> Unit,
    buttonLabel: String,
    heading: String,
    bodyText: AnnotatedString,
    showSubtitle: Boolean,
    subtitleText: AnnotatedString,
    footer: (@Composable () -> Unit)?,
    illustration: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
    screenId: String,
    showSkip: Boolean,
    iconRes: Int,
    skipColor: Color,
    buttonColor: Color,
    buttonBackground: Color,
    onDismiss: (() -> Unit)?,
) {
    // Arguments are positional, so they must follow showPrompt's parameter order. Neighbours of
    // the same type, such as onSkip and onClick or the three Color values, would swap with no
    // compile error if that order changed.
    delegate.showPrompt(
        onSkip,
        onClick,
        buttonLabel,
        heading,
        bodyText,
        showSubtitle,
        subtitleText,
        footer,
        illustration,
        bottomContent,
        screenId,
        showSkip,
        iconRes,
        skipColor,
        buttonColor,
        buttonBackground,
        onDismiss,
    )
}
