/*
 * Function object that hands each SearchAction it receives straight to SearchViewModel.onEvent,
 * with no filtering.
 */
package app.search.ui

import app.search.viewmodel.SearchViewModel
import app.search.SearchAction

class SearchHistoryEventRef(private val receiver: SearchViewModel) : (SearchAction) -> Unit {
    override fun invoke(action: SearchAction) {
        receiver.onEvent(action)
    }
}
