/*
 * Publishes the mixed frequent and recent app list as a Flow. Collecting it registers a listener
 * and emits one list computed on the IO dispatcher. It recomputes the list after each change to
 * "frequent_used_apps" until cancellation unregisters the listener.
 */
package app.prefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class RecentAndFrequentAppsObserver(private val storage: TinyDbStorage) {

    fun observe(): Flow<List<String>> = callbackFlow {
        val listener = RecentAndFrequentAppsPreferenceListener(this, storage)
        storage.prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(withContext(Dispatchers.IO) { FrequentAppsMixedFetcher(storage).fetch() })
        awaitClose { storage.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

/** Sends the new value to the observer's flow when its key changes. */
class RecentAndFrequentAppsPreferenceListener(
    private val scope: ProducerScope<List<String>>,
    private val storage: TinyDbStorage
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Each change starts its own coroutine in the producer scope, so the callback returns at
        // once and any pending refresh ends when the flow is cancelled.
        if (key == "frequent_used_apps") scope.launch { RecentAndFrequentAppsListenerFlow(scope, storage)() }
    }
}
