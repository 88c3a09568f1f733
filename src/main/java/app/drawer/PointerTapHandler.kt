/*
 * Handles pointer input by detecting taps: long presses go to an ActionCallback over
 * pointerModifier and expandedState, and taps go to a TapAction wrapping onClick.
 */
package app.drawer

import T0.a_2
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import animation.ActionCallback
import interaction.TapAction

internal class PointerTapHandler(
    private val pointerModifier: a_2,
    private val expandedState: MutableState<Boolean>,
    private val onClick: () -> Unit
) : PointerInputEventHandler {
    /**
     * detectTapGestures suspends here, handling gestures until this input coroutine is cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onLongPress = ActionCallback(1, pointerModifier, expandedState),
            onTap = TapAction(onClick, 1)
        )
    }
}
