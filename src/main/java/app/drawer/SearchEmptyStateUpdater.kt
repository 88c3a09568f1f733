package app.drawer

import androidx.compose.runtime.MutableState

/**
 * Passes the inverse of the search flag to the callback.
 */
class SearchEmptyStateUpdater(
    private val onChange: (Boolean) -> Unit,
    private val searchActive: MutableState<Boolean>
) {
    /**
     * Reads the flag once per call and does not observe later changes.
     */
    suspend fun update() {
        val emptyState = !searchActive.value
        onChange(emptyState)
    }
}
