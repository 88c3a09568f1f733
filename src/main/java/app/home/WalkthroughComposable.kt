/*
 * Shows the walkthrough destination by clearing pending view-model state once on entry and then
 * rendering the supplied content, if there is any.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

internal class WalkthroughComposable(private val viewModel: HomeViewModel, private val content: (@Composable () -> Unit)?) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val clearPending = remember(viewModel) {
            ClearPendingCoroutine(viewModel)
        }
        LaunchedEffect(Unit) { clearPending.invokeSuspend() }
        // A null content leaves the destination empty apart from the clearing effect.
        content?.invoke()
    }


}
