/*
 * While the screen is active, moves a pending query from shared state into the text field, opens
 * and focuses the search bar, then sends query and search-now actions.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.main.ActivationState
import app.main.EventBus
import app.search.SearchAction

/**
 * Puts a pending query into the search field and starts the search.
 */
suspend fun searchTextSubmitCoroutine(
    screenState: ActivationState,
    queryState: MutableState<String?>,
    onSubmit: FocusSearchLambda,
    onEvent: (SearchAction) -> kotlin.Unit,
    textFieldState: MutableState<TextFieldValue>
) {
    if (screenState == ActivationState.ACTIVE) {
        val queryText = queryState.value
        if (queryText != null) {
            // The cursor is placed after the last character, so query "abc" gives selection 3.
            textFieldState.value = textFieldState.value.copy(
                text = queryText,
                selection = TextRange(queryText.length)
            )

            // Expands the bar and shows the keyboard before any action is sent.
            onSubmit()

            onEvent(SearchAction.QuerySearch(queryText))

            onEvent(SearchAction.SearchNow(queryText, EventBus.search))

            EventBus.searchField.value = null
        }
    }
}
