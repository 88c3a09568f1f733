/*
 * Publishes the recent-apps list as a Flow. Collecting it registers a listener and emits the list
 * loaded on the IO dispatcher. It then reloads and emits after every change to "recent_apps",
 * until the collector cancels and the listener is unregistered.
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

class RecentAppsObserver(private val storage: TinyDbStorage) {

    fun observe(): Flow<List<String>> = callbackFlow {
        val listener = RecentAppsPreferenceListener(this, storage)
        storage.prefs.registerOnSharedPreferenceChangeListener(listener)
        // The listener is already registered here, so an edit made during this load still triggers
        // a later emission.
        trySend(withContext(Dispatchers.IO) { RecentAppsLoader(storage).load() })
        awaitClose { storage.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

/** Sends the new value to the observer's flow when its key changes. */
class RecentAppsPreferenceListener(
    private val scope: ProducerScope<List<String>>,
    private val storage: TinyDbStorage
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // The reload runs in a coroutine in the producer scope, keeping the callback quick and
        // tying the reload's lifetime to the flow.
        if (key == "recent_apps") scope.launch { RecentAppsListenerFlow(scope, storage)() }
    }
}
