/*
 * Holds the FAQ screen's title and back arrow as untracked composable lambda instances, each under
 * its own fixed key. The init block runs on first access to either property.
 */
package app.faq

import androidx.compose.runtime.internal.composableLambdaInstance

internal object FaqComposables {
    val titleContent =
        composableLambdaInstance(
            1684489122,
            false,
            FaqTitle
        )

    val backArrowContent =
        composableLambdaInstance(
            -1416910493,
            false,
            FaqBackArrow
        )

    init {
        // the button text content is built but not kept
        composableLambdaInstance(
            1007982051,
            false,
            FaqButtonText
        )
    }
}
