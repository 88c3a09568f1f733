/*
 * Gives the enter animation for a destination: the incoming screen slides in toward the left over
 * 700 milliseconds, built from the transition scope it is handed.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object EnterTransitionLambda : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // slideIntoContainer takes the slide distance from the container size the scope reports,
        // so the offset follows the screen width.
        return scope.slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(durationMillis = 700)
        )
    }
}
