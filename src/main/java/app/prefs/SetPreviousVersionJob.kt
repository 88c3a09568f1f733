package app.prefs

import androidx.core.content.edit

/**
 * Job class for setting the previous widgets handler app version
 *
 */
class SetPreviousVersionJob(
    private val storage: TinyDbStorage,
    private val version: Long
) {
    fun run() {
        // commit = false saves through apply, so the write is asynchronous.
        storage.prefs.edit(commit = false) {
            putLong("previous_widgets_handlers_app_version", version)
        }
    }
}
