package app.prefs

import androidx.core.content.edit

/** Stores the version the app runs now. */
class CurrentAppVersionSaver(
    private val storage: TinyDbStorage,
    private val version: Long
) {
    fun run() {
        storage.prefs.edit(commit = false) {
            putLong("current_app_version", version)
        }
    }
}
