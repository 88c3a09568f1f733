/*
 * Sets the ready flag to true from a coroutine, first pausing 100 ms when visible is true at call
 * time.
 */
package app.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagSetter(
    private val visible: State<Boolean>,
    private val ready: MutableState<Boolean>
) {
    suspend operator fun invoke(context: CoroutineScope) {
        // Visible is read only once, so a change during the delay does not stop the write.
        if (visible.value) {
            delay(100L)
        }
        ready.value = true
    }
}
