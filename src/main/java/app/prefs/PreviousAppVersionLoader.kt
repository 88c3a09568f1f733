/*
 * Reads the stored previous app version, giving 0 when none is saved.
 */
package app.prefs

class PreviousAppVersionLoader(private val storage: TinyDbStorage) {

    suspend fun load(): Long {
        return storage.prefs.getLong("previous_app_version", 0L)
    }
}
