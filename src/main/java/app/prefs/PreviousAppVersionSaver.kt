package app.prefs

import androidx.core.content.edit

/** Stores the version PreviousAppVersionLoader reads back on the next launch. */
class PreviousAppVersionSaver(
    private val storage: TinyDbStorage,
    private val version: Long
) {
    fun run() {
        storage.prefs.edit(commit = false) {
            putLong("previous_app_version", version)
        }
    }
}
