/*
 * Serves as one of two callbacks picked by mode. Mode 0 copies a FocusState's isFocused into the
 * shared state. Any other mode draws the content, then an underline using the BorderStroke kept in
 * that same state. Both value and state.value are cast to the type the mode expects, so a mismatch
 * throws ClassCastException.
 */
package app.media.sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class FocusStateListener(val state: MutableState<Any?>, val mode: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        if (mode == 0) {
            val focusState = value as FocusState
            state.value = focusState.isFocused
        } else {
            // Draws the content, then a line along the bottom edge using the stroke held in the state
            val drawScope = value as ContentDrawScope
            drawScope.drawContent()
            val strokeWidth = with(drawScope) { (state.value as BorderStroke).width.toPx() }
            // The line is centred half a stroke above the bottom edge, so the whole stroke stays
            // inside the bounds: with height 100 px and a 4 px stroke, y is 98.
            val yPos = drawScope.size.height - strokeWidth / 2
            drawScope.drawLine(
                (state.value as BorderStroke).brush,
                Offset(0f, yPos),
                Offset(drawScope.size.width, yPos),
                strokeWidth
            )
        }
    }
}
