/*
 * Splits "recent_searches" on commas and drops blank items, so "x, ,y" gives [x, y].
 */
package app.prefs

class RecentSearchesLoader(private val storage: TinyDbStorage) {

    suspend fun load(): List<String> {
        val searchesString = storage.prefs.getString("recent_searches", "") ?: ""
        return if (searchesString.isEmpty()) emptyList() else searchesString.split(",").filter { it.isNotBlank() }
    }
}
