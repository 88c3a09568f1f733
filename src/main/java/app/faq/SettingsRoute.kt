package app.faq

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class SettingsRoute(
    private val navController: NavHostController,
    private val viewModel: () -> Unit
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {

        SettingsScreen(navController, viewModel)
        // System back runs viewModel (the outer graph's navigate-up) rather than popping this nav
        // stack.
        BackHandler(onBack = viewModel)

    }

}
