package app.browser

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
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // browseUrl gets the value from androidx.compose.runtime.updateChangedFlags(3081); the incoming changed bits are not
        // forwarded.
        val profile = androidx.compose.runtime.updateChangedFlags(3081)
        browserScreen.browseUrl(screenState, url, callback, composer, profile)
    }
}
