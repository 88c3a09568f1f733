package app.browser

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Screen content that shows the given URL
 */
class BrowserScreenContent(
    private val browserScreen: BrowserScreen,
    private val screenState: NavHostController,
    private val url: String,
    private val callback: (Boolean, String) -> Unit,
    changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        browserScreen.browseUrl(screenState, url, callback)
    }
}
