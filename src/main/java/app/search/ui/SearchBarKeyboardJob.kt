/*
 * Records the field's current text among recent searches and submits it as SearchNow with KEYBOARD
 * as the source, then waits 250 ms and sets suggestionsVisible to true; cancelling the coroutine
 * during that wait leaves the flag unchanged.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import app.search.SearchInputSource
import app.search.SearchAction

class SearchBarKeyboardJob(
    private val onSubmit: (SearchAction) -> Unit,
    private val textState: MutableState<TextFieldValue>,
    private val suggestionsVisible: MutableState<Boolean>,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        RecentSearches.addRecentSearch(textState.value.text)
        val action = SearchAction.SearchNow(
            textState.value.text,
            SearchInputSource.KEYBOARD
        )
        onSubmit(action)
        kotlinx.coroutines.delay(250)
        suggestionsVisible.value = true
    }
}
