/*
 * Composable entry point that draws a SelectContactBar's search bar with the given text and
 * callbacks, keeping no state of its own.
 */
package app.chat

import androidx.compose.runtime.Composable

@Composable
fun SearchBarWrapper(bar: SelectContactBar, searchText: String, onSearch: TextChangeHandler, onChange: ClearTextAction, onSubmit: SubmitNumberAction) {
    bar.searchAppBar(searchText, onSearch, onChange, onSubmit)
}
