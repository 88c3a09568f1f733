/*
 * Copies a focus state into a shared boolean: true while focused, false otherwise.
 */
package app.media.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler2(
    private val visibleState : MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        visibleState.value = state.isFocused
    }

}
