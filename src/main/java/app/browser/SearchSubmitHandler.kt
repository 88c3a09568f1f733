package app.browser

import T.k0_2
import ads.Placement
import ads.PlacementIds
import ads.SearchEvents
import android.util.Patterns
import com.pelnevan.sms.Product
import f1.X0_2
import logging.Logger
import t0.n0_2

// Callback class for search submission: loads a URL directly or builds a search URL
class SearchSubmitHandler(
    private val viewModel: BrowserViewModel,
    private val keyboardController: X0_2?,
    private val searchVisibility: K0.m_2,
    private val queryText: n0_2<String>
) : (k0_2) -> Unit {
    override fun invoke(scope: k0_2) {
        val query = queryText.value
        val queryState = viewModel._queryState
        // Only text that matches the whole WEB_URL pattern loads as typed; anything else becomes a
        // search.
        if (Patterns.WEB_URL.matcher(query).matches()) {
            Logger.debug("[BROWSER] processing URL $query")
            queryState.value = query
        } else {
            Logger.debug("[BROWSER] Processing search $query")
            // Build the search URL tagged with the BROWSER placement id
            val searchUrl = Product.Search.buildSearchUrl(query, PlacementIds.placementIdFor(Placement.BROWSER, PlacementIds.AdFormat.YHS).toString(),
                "BROWSER")
            // Counted only for searches, never for typed URLs.
            SearchEvents.recordSearch()
            queryState.value = searchUrl
        }
        // Runs after both paths, so the keyboard closes either way; keyboardController may be
        // null.
        keyboardController?.hide()
        searchVisibility.u(false)
    }
}
