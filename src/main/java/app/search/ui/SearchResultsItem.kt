/*
 * Shows autocomplete suggestions by reading autoCompleteSearches from the current SearchState. It
 * hands them to SearchSuggestions together with the view model's onEvent and the other states.
 */
package app.search.ui

import M.L_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.main.ActivationState
import app.search.viewmodel.SearchViewModel
import app.search.SearchState
import tracking.EventSource

@Composable
fun SearchResultsItem(
    viewModel: SearchViewModel,
    listState: EventSource,
    scrollState: L_2,
    textFieldState: ActivationState,
    uiState: MutableState<SearchState>
) {
    val items = (uiState.value as SearchState).autoCompleteSearches
    SearchSuggestions(
        items,
        viewModel::onEvent,
        listState,
        scrollState,
        textFieldState
    )
}
