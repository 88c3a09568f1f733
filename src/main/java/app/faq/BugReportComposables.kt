package app.faq

import B0.e_2

/**
 * Wraps each bug report lambda in e_2 with its own fixed integer and false.
 */
internal object BugReportComposables {
    val titleContent =
        e_2(
            260903714,
            BugReportTitle,
            false
        )

    val backArrowContent =
        e_2(
            1124720483,
            BugReportBackArrow,
            false
        )

    val sendButtonContent =
        e_2(
            -1669707771,
            BugReportSendButton,
            false
        )
}
