package app.walkthrough.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object EnterTransitionThree : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Ignores its argument. This is the same tween(2000) as the other steps.
        val animationSpec = tween<Float>(2000)
        return fadeIn(animationSpec)
    }
}
