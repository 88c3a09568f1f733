package app.apps

/**
 * Loads the number of home screen apps, or -1 when it can't be read.
 */
class HomeScreenAppsCountLoader(
    private val repository: AppsRepository,
) {
    suspend fun load(): Int {
        // Any Exception becomes -1, so callers must treat negatives as unknown.
        return try {
            repository.database.installedAppDao().countApps()
        } catch (e: Exception) {
            -1
        }
    }
}
