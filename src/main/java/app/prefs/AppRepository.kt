/*
 * Groups app operations that use TinyDbStorage. It resolves "package::activity" identifiers into
 * InstalledApp entries with icons through a HotseatManager, and records searches on the IO
 * dispatcher. It also saves the default hotseat list in the comma and "::" format that
 * GetDefaultSuggestedAppsJob reads back.
 */
package app.prefs

import android.content.ComponentName
import android.graphics.drawable.Drawable
import androidx.core.content.edit
import app.apps.HotseatManager
import app.apps.InstalledApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for app data operations
 *
 */
class AppRepository(val storage: TinyDbStorage) {
    /** The storage under the name some callers use. */
    val tinyDb: TinyDbStorage get() = storage


    fun loadAppIconsSync(
        appIdentifiers: Array<String>,
        includeSorting: Boolean = true,
        repository: HotseatManager
    ): List<InstalledApp> {
        val identifiers = appIdentifiers
        if (identifiers.isEmpty()) return emptyList()

        val apps = mutableListOf<InstalledApp>()
        for (identifier in identifiers) {
            // Each identifier needs a "::"; without one, parts[1] throws
            // IndexOutOfBoundsException, and this method does not catch it.
            val parts = identifier.split("::")
            val packageName = parts[0]
            val activityName = parts[1]
            val app = repository.getInstalledApp(packageName, activityName)
            // Identifiers the HotseatManager cannot resolve are skipped, so the result can be
            // shorter than the input.
            app?.let {
                var icon: Drawable? = null
                try {
                    icon = repository.context.packageManager.getActivityIcon(
                        ComponentName(app.packageName, app.activityName)
                    )
                } catch (e: Exception) {
                }
                apps.add(it.copy(icon = icon))
            }
        }
        // Sorting runs only when there are at least two apps; otherwise the list comes back in
        // identifier order.
        return if (includeSorting && apps.isNotEmpty() && apps.size > 1) {
            apps.sortedWith(IntFieldComparator<InstalledApp>())
        } else {
            apps
        }
    }

    /**
     * Add a recent search — runs on IO thread
     */
    suspend fun addRecentSearch(query: String) = withContext(Dispatchers.IO) {
        AddRecentSearchJob(query, storage).run()
    }

    /**
     * Save default hotseat apps
     */
    fun saveDefaultHotseatApps(apps: List<InstalledApp>) {
        storage.prefs.edit(commit = false) {
            putString(
                "default_hotseat_apps",
                apps.joinToString(",") { "${it.packageName}::${it.activityName}" }
            )
        }
    }
}
