/*
 * When the flag holds true, records in shared preferences that home picker setup has finished.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

internal class PerformanceSetupCoroutine(private val flagState: MutableState<*>, private val homeViewModel: HomeScreen) {

    suspend fun invokeSuspend() {
        // The cast throws unless the value is a non-null Boolean.
        if (flagState.value as Boolean) {
            val scope =
                CoroutineScope(Dispatchers.IO)
            // This runs fire-and-forget on IO, so invokeSuspend returns before the preference
            // write happens.
            scope.launch {
                val editor = homeViewModel.tinyDbStorage.prefs.edit()
                editor.putBoolean("home_picker_setup_finished", true)
                editor.apply()
            }
        }
    }


}
