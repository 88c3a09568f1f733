package app.walkthrough.nav

import animation.AnimationSpecs
import app.ui.lambdas.LayoutFactory
import app.ui.lambdas.MenuState

object EnterTransitionTwo : (LayoutFactory) -> Any {
    override fun invoke(transition: LayoutFactory): Any {
        // Ignores its argument. This is the same tween(2000) and 2 as step one.
        val animationSpec = AnimationSpecs.tween(2000)
        return MenuState.enterTransition(animationSpec, 2)
    }
}
