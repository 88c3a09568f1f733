/*
 * Composable body that builds a search URL for the query and shows it in SearchHintRow. It then
 * clears isSearching and lays out the overlay.
 */
package app.drawer

import android.content.Context
import app.logging.Logger
import app.overlay.OverlayState
import app.runtime.Composer
import app.runtime.MutableState
import app.faq.SearchEngine
import com.drasator.tech.yahoo.ads.AppkitAds
import com.drasator.tech.yahoo.ads.domain.YahooSearch

class YahooSearchComposable(
    val state: AppDrawerStates,
    val context: Context,
    val query: String,
    val options: OverlayState,
    val isEnabled: Boolean,
    val isSearching: MutableState<Boolean>
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }
        val searchKey = state.placementId
        val tCapture0 = context
        val tCapture1 = query
        // The ads SDK builds the search URL when a placement is configured
        val searchUrl = if (!searchKey.isBlank() && AppkitAds.isSdkInitialized()) {
            val searchParams = mapOf(
                "placementId" to searchKey,
                "searchSource" to "app_drawer"
            )
            val url = YahooSearch.getYahooSearchUrl(tCapture0, tCapture1, searchParams)
            Logger.debug("YahooSearch :: $url")
            url
        } else {
            SearchEngine.YAHOO.url + tCapture1
        }
        SearchHintRow(searchUrl, composer, 0)
        // isSearching is set to false on every run of this body that is not skipped.
        isSearching.value = false
        SearchOverlayLayout(options, isEnabled, 10)
        return Unit
    }
}
