/*
 * Blanks the stored recent_searches string; apply updates memory at once and writes to disk
 * asynchronously.
 */
package app.drawer

// Clear the recent searches in SharedPreferences.
internal class ClearRecentSearchesJob(private val viewModel: InstalledAppsViewModel) {
    suspend fun run() {
        val editor = viewModel.tinyDbRepository.storage.preferences.edit()
        editor.putString("recent_searches", "")
        editor.apply()
    }
}
