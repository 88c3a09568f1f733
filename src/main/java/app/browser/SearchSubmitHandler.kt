/*
 * Handles the search key of the browser's text field. The typed text is tested against the
 * platform's web URL pattern. A match is stored in the view model's query state unchanged. Any
 * other text becomes a search URL tagged with the BROWSER placement and is recorded as a new
 * query. Either way the keyboard is hidden and focus is cleared afterwards.
 */
package app.browser

import androidx.compose.foundation.text.KeyboardActionScope as k0_2
import tracking.EventSource as Placement
import tracking.AdPlacements as PlacementIds
import tracking.RetentionTracker as SearchEvents
import android.util.Patterns
import com.pelnevan.sms.AppConfiguration.Product
import androidx.compose.ui.platform.SoftwareKeyboardController as X0_2
import logging.Logger
import androidx.compose.runtime.MutableState as n0_2

// Callback class for search submission: loads a URL directly or builds a search URL
class SearchSubmitHandler(
    private val viewModel: BrowserViewModel,
    private val keyboardController: X0_2?,
    private val searchVisibility: androidx.compose.ui.focus.FocusManager,
    private val queryText: n0_2<String>
) : (k0_2) -> Unit {
    override fun invoke(scope: k0_2) {
        val query = queryText.value
        val queryState = viewModel._queryState
        // matches() requires the whole text to be a URL: "example.com" is loaded directly, while
        // "weather today" contains a space and becomes a search.
        if (Patterns.WEB_URL.matcher(query).matches()) {
            Logger.debug("[BROWSER] processing URL $query")
            queryState.value = query
        } else {
            Logger.debug("[BROWSER] Processing search $query")
            // Build the search URL tagged with the BROWSER placement id
            val searchUrl = Product.Search.buildSearchUrl(query, PlacementIds.placementIdFor(Placement.BROWSER, PlacementIds.AdFormat.YHS).toString(),
                "BROWSER")
            SearchEvents.trackNewQuest()
            queryState.value = searchUrl
        }
        keyboardController?.hide()
        searchVisibility.clearFocus(false)
    }
}
