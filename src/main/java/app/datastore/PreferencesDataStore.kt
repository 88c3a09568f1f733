/*
 * Wraps the Preferences DataStore obtained from the Context. Reads are exposed as Flows that emit
 * again whenever the stored preferences change, and writes are launched on the IO dispatcher and
 * return at once. A read made right after a set may still see the old value until the launched
 * edit finishes.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PreferencesDataStore(context: Context) {

    val dataStore: DataStore<Preferences> =
        context.dataStore

    /**
     * Has no default, so it emits null while currentChat is unset.
     */
    val intFlow: Flow<Int?> = dataStore.data.map { it[PreferenceKeys.currentChat] }
    val intFlowById: Flow<Int> = dataStore.data.map { it[PreferenceKeys.openCount] ?: 0 }
    val boolFlow: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.seenRatingPrompt] ?: false }
    val boolFlowById: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.widgetGranted] ?: false }
    val counterFlow: Flow<Int> = dataStore.data.map { it[PreferenceKeys.threadOpenCount] ?: 0 }
    val longFlow: Flow<Long> = dataStore.data.map { it[PreferenceKeys.lastRewardAdWatchedTime] ?: 0L }
    /**
     * Falls back to true when showAds is unset, unlike the other boolean flows, which fall back to
     * false.
     */
    val boolFlowDefaultTrue: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.showAds] ?: true }
    val defaultLauncherAlarmFlow: Flow<Int?> = dataStore.data.map { it[PreferenceKeys.defaultLauncherAlarm] }

    fun <T> observeKey(keyName: Preferences.Key<T>): Flow<T?> {
        return dataStore.data.map { it[keyName] }
    }
    /**
     * Applies no default and emits null for an absent key, exactly like observeKey.
     */
    fun <T> observeKeyWithDefault(keyName: Preferences.Key<T>): Flow<T?> {
        return dataStore.data.map { it[keyName] }
    }

    fun getString(keyName: Preferences.Key<String>): Flow<String?> = observeKey(keyName)

    fun setBoolean(keyName: Preferences.Key<Boolean>, value: Boolean) {
        // Each call starts a new scope that no caller holds, so the write cannot be awaited or
        // cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit {
                it[keyName] = value
            }
        }
    }

    fun setInt(keyName: Preferences.Key<Int>, value: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit {
                it[keyName] = value
            }
        }
    }

    fun setLong(keyName: Preferences.Key<Long>, value: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit {
                it[keyName] = value
            }
        }
    }

    fun setString(keyName: Preferences.Key<String>, value: String) {
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit {
                it[keyName] = value
            }
        }
    }

    /**
     * Suspends until the key is removed from the store.
     */
    suspend fun remove(keyName: Preferences.Key<String>) = RemoveStringAction(this, keyName)()

    // Writes the value only when the stored one is missing or blank.
    fun setStringIfNotPresent(keyName: Preferences.Key<String>, value: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // first() takes one snapshot of the current value instead of observing changes.
            val existingValue = observeKeyWithDefault(keyName).first()
            // Treats null, empty and whitespace-only values alike. For example, a stored " " gets
            // overwritten.
            if (existingValue.isNullOrBlank()) {
                // setString launches its own coroutine, so this one ends before the value is
                // stored.
                setString(keyName, value)
            }
        }
    }

}
