/*
 * Reads the default hotseat identifiers saved by AppRepository, giving an empty list when none are
 * stored and dropping blank pieces.
 */
package app.prefs

/**
 * Job class for getting default suggested apps
 */
class GetDefaultSuggestedAppsJob(private val storage: TinyDbStorage) {

    fun run(): List<String> {
        val savedApps = storage.prefs.getString(
            "default_hotseat_apps",
            ""
        ) ?: ""

        return if (savedApps.isEmpty()) {
            emptyList()
        } else {
            savedApps.split(",").filter { it.isNotBlank() }
        }
    }
}
