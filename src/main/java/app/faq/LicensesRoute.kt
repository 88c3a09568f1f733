package app.faq

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

public class LicensesRoute(
    private val navController: NavHostController
) {


    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {

        // The performance screen's back action pops this destination off the nav stack.
        PerformanceSettingsScreen { navController.popBackStack() }

    }

}
