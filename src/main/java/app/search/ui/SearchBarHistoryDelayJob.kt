/*
 * Stores the suggestion's text among recent searches and sends AutoCompleteItemClicked, then sets
 * onAction to true after 250 ms; if the coroutine is cancelled during the delay, the flag stays
 * unchanged.
 */
package app.search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import app.search.SearchAction
import app.search.Suggestion

class SearchBarHistoryDelayJob(
    private val state: Suggestion,
    private val item: (SearchAction) -> Unit,
    private val onAction: MutableState<Boolean>,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        RecentSearches.addRecentSearch(state.text)
        item(SearchAction.AutoCompleteItemClicked(state))
        delay(250)
        onAction.value = true
    }
}
