package app.faq

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home3.DispatchingAction
import app.search.ui.SearchBarLambda

class SettingsRoute(
    private val navController: NavHostController,
    private val viewModel: SearchBarLambda
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {

        SettingsScreen(navController, viewModel)
        // System back is handled by sending code 6 to the view model rather than popping the nav
        // stack. The handler is remembered per viewModel.
        BackHandler(onBack = remember(viewModel) { DispatchingAction(viewModel, 6) })

    }

}
