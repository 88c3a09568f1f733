package app.walkthrough.nav

import animation.AnimationSpecs
import app.ui.lambdas.LayoutFactory
import app.ui.lambdas.MenuState

object EnterTransitionOne : (LayoutFactory) -> Any {
    override fun invoke(transition: LayoutFactory): Any {
        // Ignores its argument. All walkthrough enter transitions use tween(2000) with 2.
        return MenuState.enterTransition(AnimationSpecs.tween(2000), 2)
    }
}
