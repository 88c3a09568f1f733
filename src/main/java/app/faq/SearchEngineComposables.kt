/*
 * Holds the search engine preferences title and back arrow as untracked composable lambda
 * instances, each built once under a fixed key on first access.
 */
package app.faq

import androidx.compose.runtime.internal.composableLambdaInstance

internal object SearchEngineComposables {
    val titleContent =
        composableLambdaInstance(
            -1871115998,
            false,
            SearchEngineTitle
        )

    val backArrowContent =
        composableLambdaInstance(
            424991203,
            false,
            SearchBackArrow
        )
}
