/*
 * Keeps the resources screen title and back arrow as untracked composable lambda instances with
 * fixed keys. Unlike its sibling holders, this object is public.
 */
package app.faq

import androidx.compose.runtime.internal.composableLambdaInstance

object ResourceTitleComposables {
    val titleContent =
        composableLambdaInstance(
            -550797011,
            false,
            ResourceTitle
        )

    val backArrowContent =
        composableLambdaInstance(
            -104261876,
            false,
            ResourceBackArrow
        )
}
