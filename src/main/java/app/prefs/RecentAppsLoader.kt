/*
 * Splits "recent_apps" on commas and drops blank items. A missing value, an empty string or a read
 * failure gives an empty list.
 */
package app.prefs

class RecentAppsLoader(private val storage: TinyDbStorage) {

    suspend fun load(): List<String> {
        return try {
            val appsString = storage.prefs.getString("recent_apps", "") ?: ""
            if (appsString.isEmpty()) emptyList() else appsString.split(",").filter { it.isNotBlank() }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
