/*
 * Keeps up to ten distinct trimmed queries, most recent first, and publishes a copied snapshot
 * through historyFlow after each change. Locking the object serializes concurrent adds.
 */
package app.search.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.search.Suggestion

object RecentSearches {
    private val history = ArrayDeque<Suggestion>()
    private val mutableHistory = MutableStateFlow<List<Suggestion>>(emptyList())
    val historyFlow: StateFlow<List<Suggestion>> = mutableHistory.asStateFlow()

    fun addRecentSearch(value: String) {
        synchronized(this) {
            val query = value.trim()
            if (query.isEmpty()) return
            val iterator = history.iterator()
            while (iterator.hasNext()) {
                // Matching ignores case, so entering "kotlin" after "Kotlin" moves the query to
                // the front with the new spelling.
                if (iterator.next().text.equals(query, ignoreCase = true)) {
                    iterator.remove()
                    break
                }
            }
            // The list can only be full here when the query is new, because a duplicate has
            // already been removed.
            if (history.size == 10) {
                history.removeLast()
            }
            history.add(0, Suggestion(query))
            mutableHistory.value = history.toList()
        }
    }
}
