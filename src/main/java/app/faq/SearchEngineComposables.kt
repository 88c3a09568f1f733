package app.faq

import B0.e_2

/**
 * Holds the title and back arrow for the search preferences screen.
 */
internal object SearchEngineComposables {
    val titleContent =
        e_2(
            -1871115998,
            SearchEngineTitle,
            false
        )

    val backArrowContent =
        e_2(
            424991203,
            SearchBackArrow,
            false
        )
}
