package app.prefs

import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Job class for adding recent searches
 */
class AddRecentSearchJob(
    private val query: String,
    private val storage: TinyDbStorage
) {
    private val maxSize = 8

    suspend fun run() {
        // Blank queries are ignored; loader or write errors reach the caller.
        if (query.isBlank()) return

        val recentSearches = withContext(Dispatchers.IO) {
            RecentSearchesLoader(storage).load()
        }.toMutableList()

        // Move to the front if already present
        if (query in recentSearches) {
            val index = recentSearches.indexOf(query)
            if (index != 0) {
                // Removing and reinserting at the front shifts the earlier queries down by one.
                recentSearches.removeAt(index)
                recentSearches.add(0, query)
            }
        } else {
            // Add to front
            recentSearches.add(0, query)
        }

        // Limit size
        if (recentSearches.size > maxSize) {
            recentSearches.removeAt(recentSearches.size - 1)
        }

        storage.prefs.edit(commit = false) {
            putString(
                "recent_searches",
                recentSearches.joinToString(",")
            )
        }
    }
}
