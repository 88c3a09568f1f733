package app.media.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Mode 0 copies the focus flag from a FocusState into the state. Any other mode draws the content
 * and then a line whose stroke comes from the state.
 */
class FocusStateListener(val state: MutableState<Any?>, val mode: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        if (mode == 0) {
            val focusState = value as FocusState
            state.value = focusState.isFocused
        } else {
            // Draws the content, then a line along the bottom edge using the stroke held in the state
            val drawScope = value as O0.c
            drawScope.H1()
            val strokeWidth = drawScope.q1((state.value as E.B_2).a)
            val yPos = L0.e_2.b(drawScope.c()) - strokeWidth / 2
            O0.e_2.C(
                drawScope,
                (state.value as E.B_2).b,
                B0.r_2.a(0f, yPos),
                B0.r_2.a(L0.e_2.d(drawScope.c()), yPos),
                strokeWidth,
                0f,
                496
            )
        }
    }
}
