package app.faq

import B0.e_2

/**
 * Its backArrowContent is the icon that BackHandlerContent passes to V0_2.a.
 */
internal object UserFeedbackComposables {
    val titleContent =
        e_2(
            -1253270632,
            UserFeedbackTitle,
            false
        )

    val backArrowContent =
        e_2(
            1098216217,
            FeedbackBackArrow,
            false
        )

    val sendButtonContent =
        e_2(
            -1733790950,
            FeedbackSendButton,
            false
        )
}
