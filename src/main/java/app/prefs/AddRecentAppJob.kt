package app.prefs

import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Job class for adding recent apps
 */
class AddRecentAppJob(
    private val packageName: String,
    private val activityName: String,
    private val storage: TinyDbStorage
) {
    private val maxSize = 4

    suspend fun run() {
        if (packageName.isBlank() || activityName.isBlank()) return

        // Failures are only printed, and the stored list then stays as it was.
        try {
            val entry = "$packageName::$activityName"

            val recentApps = withContext(Dispatchers.IO) {
                RecentAppsLoader(storage).load()
            }.toMutableList()

            // Move to the front if already present
            if (entry in recentApps) {
                val index = recentApps.indexOf(entry)
                if (index != 0) {
                    // Moving keeps the other entries in order, so [A,B,C] with C gives
                    // [C,A,B].
                    recentApps.removeAt(index)
                    recentApps.add(0, entry)
                }
            } else {
                // Add to front
                recentApps.add(0, entry)
            }

            // Limit size
            if (recentApps.size > maxSize) {
                // Each call adds at most one entry, so dropping the last keeps the list at 4 or
                // fewer.
                recentApps.removeAt(recentApps.size - 1)
            }

            storage.prefs.edit(commit = false) {
                putString(
                    "recent_apps",
                    recentApps.joinToString(",")
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
