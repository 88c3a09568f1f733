/*
 * Navigation destination showing the search engine picker, whose back button pops this entry
 * through a bound reference to the controller's popBackStack.
 */
package app.faq

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

public class SearchEngineRoute(
    private val navController: NavHostController
) {


    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {


        SearchEngineScreen(navController::popBackStack)

    }

}
