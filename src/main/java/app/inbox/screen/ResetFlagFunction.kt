/*
 * Zero-argument action that sets the given Boolean state to false.
 */
package app.inbox.screen

import androidx.compose.runtime.MutableState

class ResetFlagFunction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
