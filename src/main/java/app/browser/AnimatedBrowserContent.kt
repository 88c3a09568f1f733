package app.browser

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavHostController

/**
 * Content shown inside the animated visibility block
 */
class AnimatedBrowserContent(
    private val viewModel: BrowserViewModel,
    private val screenState: NavHostController,
    private val callback: (Boolean, String) -> Unit,
    changedFlags: Int
) : (AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // scope and changed are unused; showBrowser always receives the fixed value 3144.
        BrowserScreen.showBrowser(viewModel, screenState, callback, composer, 3144)
    }
}
