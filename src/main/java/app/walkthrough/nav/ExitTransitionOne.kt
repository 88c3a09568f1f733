package app.walkthrough.nav

import animation.AnimationSpecs
import app.ui.lambdas.LayoutFactory
import app.ui.lambdas.MenuState

object ExitTransitionOne : (LayoutFactory) -> Any {
    override fun invoke(transition: LayoutFactory): Any {
        // Ignores its argument. This matches the other walkthrough exit transitions: tween(2000),
        // 2.
        val animationSpec = AnimationSpecs.tween(2000)
        return MenuState.exitTransition(animationSpec, 2)
    }
}
