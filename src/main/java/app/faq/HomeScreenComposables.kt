/*
 * Wraps the home screen settings title and back arrow in untracked composable lambda instances,
 * each created once under its own fixed key.
 */
package app.faq

import androidx.compose.runtime.internal.composableLambdaInstance

internal object HomeScreenComposables {
    val titleContent =
        composableLambdaInstance(
            -334732289,
            false,
            HomeScreenTitle
        )

    val backArrowContent =
        composableLambdaInstance(
            -1107568960,
            false,
            HomeBackArrow
        )
}
