package app.walkthrough.nav

import animation.AnimationSpecs
import app.ui.lambdas.LayoutFactory
import app.ui.lambdas.MenuState

object ExitTransitionTwo : (LayoutFactory) -> Any {
    override fun invoke(transition: LayoutFactory): Any {
        // Ignores its argument. This is the same tween(2000) and 2 as step one.
        return MenuState.exitTransition(AnimationSpecs.tween(2000), 2)
    }
}
