package app.faq

import B0.e_2

/**
 * Exposes the title and back arrow; there is no sendButtonContent here, unlike the bug report set.
 */
internal object FaqComposables {
    val titleContent =
        e_2(
            1684489122,
            FaqTitle,
            false
        )

    val backArrowContent =
        e_2(
            -1416910493,
            FaqBackArrow,
            false
        )

    init {
        // the button text content is built but not kept
        e_2(
            1007982051,
            FaqButtonText,
            false
        )
    }
}
