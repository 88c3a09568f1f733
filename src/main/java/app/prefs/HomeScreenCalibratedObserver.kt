/*
 * Exposes "home_picker_populate_homescreen_calibrated" as a Boolean Flow. Collecting it registers
 * a listener and emits the stored value, which defaults to false. It then emits again whenever
 * that key changes, until the collector cancels and awaitClose unregisters the listener.
 */
package app.prefs

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class HomeScreenCalibratedObserver(private val storage: TinyDbStorage) {

    fun observe(): Flow<Boolean> = callbackFlow {
        val listener = HomeScreenCalibratedPreferenceListener(this, storage)
        val prefs = storage.prefs
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // The listener is registered before this read, so no change is lost between the two steps.
        trySend(
            prefs.getBoolean(
                "home_picker_populate_homescreen_calibrated",
                false
            )
        )
        awaitClose { storage.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

/** Sends the new value to the observer's flow when its key changes. */
class HomeScreenCalibratedPreferenceListener(
    private val scope: ProducerScope<Boolean>,
    private val storage: TinyDbStorage
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Only this key triggers a resend. Changes to other keys are ignored.
        if (key == "home_picker_populate_homescreen_calibrated") {
            scope.trySend(storage.prefs.getBoolean("home_picker_populate_homescreen_calibrated", false))
        }
    }
}
