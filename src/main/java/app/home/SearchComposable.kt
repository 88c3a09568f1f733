/*
 * Handles the search destination's side effects by clearing pending view-model state once on entry
 * and routing system back presses to an action dispatcher.
 */
package app.home

import app.ui.ActionDispatcher
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import homeinfo.HomeSearchInfo
import app.home2.SearchWidgetState
import t0.n0_2

internal class SearchComposable(private val viewModel: HomeViewModel, private val searchState: n0_2<HomeSearchInfo>) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val searchWidgetState: SearchWidgetState = searchState.value.widgetState.value
        val clearPending = remember(viewModel) {
            ClearPendingSearchCoroutine(viewModel)
        }
        // Keyed on Unit, so it runs once while this entry stays composed and not on every
        // recomposition.
        LaunchedEffect(Unit) { clearPending.invokeSuspend() }
        val onBack = remember(viewModel) {
            // Remembered per view model so the back callback keeps one instance across
            // recompositions.
            ActionDispatcher(viewModel, 2)
        }
        BackHandler(onBack = onBack)
    }


}
