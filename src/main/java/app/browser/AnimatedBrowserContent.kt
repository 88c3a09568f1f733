/*
 * A function object for animated content: invoke ignores its scope and flags and renders
 * BrowserScreen.showBrowser with the stored view model, state and callback.
 */
package app.browser

import B.G_2
import W2.F_2

/**
 * Content shown inside the animated visibility block
 */
class AnimatedBrowserContent(
    private val viewModel: BrowserViewModel,
    private val screenState: F_2,
    private val callback: (Boolean, String) -> Unit,
    changedFlags: Int
) : (G_2, t0.k_2, Int) -> Unit {
    override fun invoke(scope: G_2, composer: t0.k_2, changed: Int) {
        BrowserScreen.showBrowser(viewModel, screenState, callback, composer, 3144)
    }
}
