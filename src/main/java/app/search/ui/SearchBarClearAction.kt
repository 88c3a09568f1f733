package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import q0.F0_2
import q0.K3_2

class SearchBarClearAction(
    private val branch: Int,
    private val state: Any,
    private val other: Any,
) {
    operator fun invoke() {
        // Branch 0 expects state and other as MutableStates of TextFieldValue and Boolean; other
        // branches expect K3_2 and F0_2, otherwise the casts throw.
        when (branch) {
            0 -> {
                val tState = state as MutableState<TextFieldValue>
                tState.value = tState.value.copy(text = "", selection = TextRange(0))
                val vis = other as MutableState<Boolean>
                vis.value = false
            }
            else -> {
                val holder = other as F0_2
                val target = state as K3_2
                // Nothing happens when target already equals holder.a.
                if (target != holder.a) {
                    ac.q_2.K(holder.b, N3.r_2(target, 5))
                    holder.c?.invalidate()
                }
            }
        }
    }
}
