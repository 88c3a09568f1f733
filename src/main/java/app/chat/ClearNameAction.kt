/*
 * Click action for the name editor's confirm button, which reads the shared draft state and writes
 * the editing flag.
 */
package app.chat

import androidx.compose.runtime.MutableState

class ClearNameAction(
    private val nameState: MutableState<String>,
    private val onNameChange: (String) -> Unit,
    private val isEditing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // An empty draft skips the callback and stays in edit mode, so blank names are never
        // committed.
        if (nameState.value.isNotEmpty()) {
            onNameChange(nameState.value)
            isEditing.value = false
        }

    }
}
