/*
 * Writes string values into a SharedPreferences instance that callers must assign to prefs before
 * the first save.
 */
package analytics

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * General-purpose store for SharedPreferences.
 */
class PrefsStore {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences

    fun saveString(key: String?, testValue: String) {
        prefs.edit { putString(key, testValue) }
    }
}
