/*
 * Gets a value from suggestionsHeight for items and expandedState and stores it in widthState; the
 * returned number is wrapped in Dp as it is, with no density conversion.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.search.Suggestion
import kotlinx.coroutines.CoroutineScope

class SearchBarSuggestionsJob(
    private val items: List<Suggestion>,
    private val expandedState: MutableState<Boolean>,
    private val widthState: MutableState<Dp>,
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        val widthPx = suggestionsHeight(
            suggestions = items,
            isExpanded = expandedState,
        )
        widthState.value = Dp(widthPx)
    }
}
