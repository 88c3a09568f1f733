package app.faq

import B0.e_2

/**
 * Title and back arrow only; no send button content.
 */
internal object HomeScreenComposables {
    val titleContent =
        e_2(
            -334732289,
            HomeScreenTitle,
            false
        )

    val backArrowContent =
        e_2(
            -1107568960,
            HomeBackArrow,
            false
        )
}
