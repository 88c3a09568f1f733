/*
 * Reads the frequent-app records written by AddFrequentAppJob as raw
 * "package::activity::count::timestamp" strings and leaves the parsing to callers.
 */
package app.prefs

/**
 * Job class for getting frequent apps
 */
class GetFrequentAppsJob(private val storage: TinyDbStorage) {

    fun run(): List<String> {
        try {
            val frequentApps = storage.prefs.getString(
                "frequent_used_apps",
                ""
            ) ?: ""

            return if (frequentApps.isEmpty()) {
                emptyList()
            } else {
                frequentApps.split(",").filter { it.isNotBlank() }
            }
        } catch (e: Exception) {
            // A failed read, such as the key holding a value that is not a string, gives an empty
            // list.
            return emptyList()
        }
    }
}
