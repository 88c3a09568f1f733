/*
 * Fills the search field with the chosen suggestion, then sends QuerySearch and SearchNow tagged
 * SEARCH_HISTORY, in that order, both carrying the same text.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchAction
import app.search.SearchInputSource
import app.search.Suggestion

class SearchBarHistoryClickAction(
    private val item: Suggestion,
    private val onAction: (SearchAction) -> Unit,
    private val textState: MutableState<TextFieldValue>,
) {
    operator fun invoke() {
        val value = item.text
        // The caret is collapsed at the end of the text, so a five-character suggestion gives
        // TextRange(5).
        textState.value = textState.value.copy(
            text = value,
            selection = TextRange(value.length),
        )
        onAction(SearchAction.QuerySearch(value))
        onAction(SearchAction.SearchNow(value, SearchInputSource.SEARCH_HISTORY))
    }
}
