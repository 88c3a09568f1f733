package app.walkthrough2

import androidx.compose.runtime.Composable

/**
 * Shows the content's loading animation.
 */
@Composable
internal fun WalkthroughContentWrapper(content: WalkthroughComposables) {
    content.LoadingAnimation()
}
