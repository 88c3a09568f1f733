/*
 * Clears the search-active flag and sets hasText from the captured query, for example "  " gives
 * false and "a" gives true.
 */
package app.drawer

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SearchStateUpdater(
    private val query: String,
    private val searchActive: MutableState<Boolean>,
    private val hasText: MutableState<Boolean>
) {
    suspend operator fun invoke(context: CoroutineScope) {
        searchActive.value = false
        hasText.value = !query.isBlank()
    }
}
