/*
 * Turns pointer input into tap callbacks: a double tap runs onClick, and a single tap passes its
 * offset to onTap.
 */
package app.drawer

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerInputHandler (private val onClick: () -> Unit, private val onTap: (Offset) -> Unit):
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Because onDoubleTap is set, a single tap is reported only after the double-tap window
        // passes.
        detectTapGestures(
            onDoubleTap = {
                onClick()
            }, onTap = {
                onTap(it)
            })
    }
}
