/*
 * Works the same way as BrowserScreenContent: invoking it hands the stored state, URL and
 * callback, with a value built from a fixed constant, to browseUrl.
 */
package app.browser

import W2.F_2

// Screen content that shows the given URL
class BrowserScreenWrapper(
    private val browserScreen: BrowserScreen,
    private val screenState: F_2,
    private val url: String,
    private val callback: (Boolean, String) -> Unit,
    changedFlags: Int
) : (t0.k_2, Int) -> Unit {
    override fun invoke(composer: t0.k_2, changed: Int) {
        val profile = A0.d_2.C(3081)
        browserScreen.browseUrl(screenState, url, callback, composer, profile)
    }
}
