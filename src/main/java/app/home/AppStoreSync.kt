package app.home

import android.content.Context

/**
 * Loads the launcher's preference file into memory, so later reads on the main thread do not wait
 * for the disk.
 */
class AppStoreSync {
    fun loadAllPrefs(context: Context) {
        context.getSharedPreferences(".prefs", Context.MODE_PRIVATE).all
    }
}
