package app.faq

import B0.e_2

/**
 * Public, unlike the other holders in this package, which are internal.
 */
object ResourceTitleComposables {
    val titleContent =
        e_2(
            -550797011,
            ResourceTitle,
            false
        )

    val backArrowContent =
        e_2(
            -104261876,
            ResourceBackArrow,
            false
        )
}
