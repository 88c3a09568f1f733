/*
 * Each collector of observe gets its own preference listener: one load of the recent searches up
 * front, then a fresh load whenever the "recent_searches" key changes, until the collection ends.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The recent searches as a flow: the stored list first, then again whenever it changes. */
class RecentSearchesProducer(private val storage: TinyDbStorage) {

    fun observe(): Flow<List<String>> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "recent_searches") launch { trySend(withContext(Dispatchers.IO) { RecentSearchesLoader(storage).load() }) }
        }
        // Registered before the first load, so a change made while that load runs still triggers a
        // reload.
        storage.prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(withContext(Dispatchers.IO) { RecentSearchesLoader(storage).load() })
        awaitClose { storage.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
