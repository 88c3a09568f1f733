/*
 * Exposes the boolean preference "home_picker_setup_finished" as a Flow. Each collection registers
 * a change listener, emits the current value (false when unset), then re-emits on every change to
 * that key until cancellation unregisters the listener.
 */
package app.prefs

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class DorriNexSetupObserver(private val storage: TinyDbStorage) {

    fun observe(): Flow<Boolean> = callbackFlow {
        val listener = DorriNexPreferenceListener(this, storage)
        val prefs = storage.prefs
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // The listener is registered before this read, so a change made right after the read is
        // still delivered.
        trySend(prefs.getBoolean("home_picker_setup_finished", false))
        awaitClose { storage.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

/** Sends the new value to the observer's flow when its key changes. */
class DorriNexPreferenceListener(
    private val scope: ProducerScope<Boolean>,
    private val storage: TinyDbStorage
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (key == "home_picker_setup_finished") {
            scope.trySend(storage.prefs.getBoolean("home_picker_setup_finished", false))
        }
    }
}
