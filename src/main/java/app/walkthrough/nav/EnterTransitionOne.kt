/*
 * Gives navigation a fixed fade-in. The object is itself a function from the transition scope to
 * EnterTransition, so it can be passed wherever an enter-transition lambda is expected.
 */
package app.walkthrough.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object EnterTransitionOne : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Ignores its argument. All walkthrough enter transitions use tween(2000).
        return fadeIn(tween<Float>(2000))
    }
}
