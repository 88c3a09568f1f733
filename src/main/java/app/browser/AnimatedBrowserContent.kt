package app.browser

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Content shown inside the animated visibility block
 */
class AnimatedBrowserContent(
    private val viewModel: BrowserViewModel,
    private val screenState: NavHostController,
    private val callback: (Boolean, String) -> Unit,
    changedFlags: Int
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // scope is unused.
        BrowserScreen.showBrowser(viewModel, screenState, callback)
    }
}
