package app.search.ui

import app.search.viewmodel.SearchViewModel
import com.pelnevan.sms.search.data.SearchEvent

/**
 * Forwards each history event unchanged to the view model's onEvent.
 */
class SearchHistoryEventRef(private val receiver: SearchViewModel) : (SearchEvent) -> Unit {
    override fun invoke(action: SearchEvent) {
        receiver.onEvent(action)
    }
}
