/*
 * Supplies a composable lambda, run inside an AnimatedVisibility scope, that shows a circular
 * progress indicator in the loader colour.
 */
package app.media.sheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import theme.LoadingIndicatorColor as LoaderColor

internal object AnimatedSearchLambdas {
    val animatedContentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(color = LoaderColor)
    }
}
