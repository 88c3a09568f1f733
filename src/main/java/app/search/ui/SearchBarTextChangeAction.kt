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
        // Only the text is taken from the new value; the selection is forced to the end, so the
        // caret always sits after the last character.
        textState.value = textState.value.copy(text = text, selection = TextRange(text.length))
        onChange(SearchAction.QuerySearch(text))
    }
}
