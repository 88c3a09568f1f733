/*
 * Function object that passes each SearchAction unchanged to the given SearchViewModel's onEvent
 * handler.
 */
package app.search.ui

import app.search.viewmodel.SearchViewModel
import app.search.SearchAction

class SearchQueryEventRef(private val receiver: SearchViewModel) : (SearchAction) -> Unit {
    override fun invoke(action: SearchAction) {
        receiver.onEvent(action)
    }
}
