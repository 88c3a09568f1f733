/*
 * Reads the previous widgets-handler version, giving 0 when none is saved.
 */
package app.prefs

class PreviousWidgetsHandlerVersionLoader(private val storage: TinyDbStorage) {

    suspend fun load(): Long {
        return storage.prefs.getLong("previous_widgets_handlers_app_version", 0L)
    }
}
