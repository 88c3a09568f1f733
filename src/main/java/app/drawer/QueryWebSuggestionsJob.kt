/*
 * Publishes suggestions to the state only when they are non-empty, so an empty result leaves the
 * earlier suggestions showing.
 */
package app.drawer

import androidx.compose.runtime.MutableState

class QueryWebSuggestionsJob(
    val suggestions: WebSuggestions,
    val suggestionsState: MutableState<WebSuggestions>

    ) {

    suspend fun run() {
        if (suggestions.items.isNotEmpty()) {
            suggestionsState.value = suggestions
        }
    }
}
