/*
 * Builds the user feedback screen's title, back arrow and send button label as untracked
 * composable lambda instances. Each uses its own fixed key, and all three are created together
 * when the object is first used.
 */
package app.faq

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Its backArrowContent is the icon that BackHandlerContent passes to IconButton.
 */
internal object UserFeedbackComposables {
    val titleContent =
        composableLambdaInstance(
            -1253270632,
            false,
            UserFeedbackTitle
        )

    val backArrowContent =
        composableLambdaInstance(
            1098216217,
            false,
            FeedbackBackArrow
        )

    val sendButtonContent =
        composableLambdaInstance(
            -1733790950,
            false,
            FeedbackSendButton
        )
}
