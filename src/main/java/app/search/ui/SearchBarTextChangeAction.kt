package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchAction

class SearchBarTextChangeAction(
    private val onChange: (SearchAction) -> Unit,
    private val textState: MutableState<TextFieldValue>,
) {
    operator fun invoke(value: TextFieldValue) {
        val text = value.text
        // The whole new value is kept, so the caret position and any composition are preserved.
        textState.value = value
        onChange(SearchAction.QuerySearch(text))
    }
}
