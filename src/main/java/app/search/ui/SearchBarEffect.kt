package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.search.Suggestion

// Suggestions are shown only while the query is non-empty and there is something to suggest.
fun SearchBarEffect(
    suggestions: List<Suggestion>,
    query: MutableState<TextFieldValue>,
    active: MutableState<Boolean>,
    suggestionsOffset: MutableState<Dp>,
) {
    active.value = query.value.text.isNotEmpty() && suggestions.isNotEmpty()
    // Must run after active is set, because suggestionsHeight is handed the updated active state.
    suggestionsOffset.value = suggestionsHeight(suggestions, active).dp
}
