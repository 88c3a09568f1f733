package app.search.ui

import app.search.viewmodel.SearchViewModel
import com.pelnevan.sms.search.data.SearchEvent

/**
 * Stable callable that forwards each query event unchanged to the view model.
 */
class SearchQueryEventRef(private val receiver: SearchViewModel) : (SearchEvent) -> Unit {
    override fun invoke(action: SearchEvent) {
        receiver.onEvent(action)
    }
}
