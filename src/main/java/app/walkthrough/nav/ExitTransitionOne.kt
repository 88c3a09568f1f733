/*
 * A singleton function object that returns a fade-out, usable directly as a navigation route's
 * exit transition.
 */
package app.walkthrough.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object ExitTransitionOne : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Ignores its argument. This matches the other walkthrough exit transitions: tween(2000).
        val animationSpec = tween<Float>(2000)
        // fadeOut's default target alpha is zero, so the leaving screen vanishes over 2000 ms.
        return fadeOut(animationSpec)
    }
}
