/*
 * Navigation destination that draws FeedbackScreen and gives it a back callback which pops the
 * held NavHostController's back stack.
 */
package app.faq

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

public class AboutRoute(
    private val navController: NavHostController
) {


    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {

        FeedbackScreen { navController.popBackStack() }

    }

}
