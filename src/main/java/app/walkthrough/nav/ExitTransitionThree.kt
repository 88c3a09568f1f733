package app.walkthrough.nav

import animation.AnimationSpecs
import app.ui.lambdas.LayoutFactory
import app.ui.lambdas.MenuState

object ExitTransitionThree : (LayoutFactory) -> Any {
    override fun invoke(transition: LayoutFactory): Any {
        // Ignores its argument. This is the same tween(2000) and 2 as the other steps.
        val animationSpec = AnimationSpecs.tween(2000)
        return MenuState.exitTransition(animationSpec, 2)
    }
}
