package app.faq

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Wraps each bug report lambda in a composable lambda instance with its own fixed key, untracked.
 */
internal object BugReportComposables {
    val titleContent =
        composableLambdaInstance(
            260903714,
            false,
            BugReportTitle
        )

    val backArrowContent =
        composableLambdaInstance(
            1124720483,
            false,
            BugReportBackArrow
        )

    val sendButtonContent =
        composableLambdaInstance(
            -1669707771,
            false,
            BugReportSendButton
        )
}
