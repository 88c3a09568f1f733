package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class SearchBarClearAction(
    private val branch: Int,
    private val state: Any,
    private val other: Any,
) {
    operator fun invoke() {
        // Branch 0 expects state and other as MutableStates of TextFieldValue and Boolean; the
        // other branch was Compose's own state update merged into the class, left to Compose.
        when (branch) {
            0 -> {
                val tState = state as MutableState<TextFieldValue>
                tState.value = tState.value.copy(text = "", selection = TextRange(0))
                val vis = other as MutableState<Boolean>
                vis.value = false
            }
            else -> Unit
        }
    }
}
