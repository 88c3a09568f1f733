/*
 * Pointer handler for the conversation NavHost that detects drag gestures and discards every drag
 * amount it receives.
 */
package conversation.nav

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object TapGestureHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(onDrag = IgnoreOffsetLambda)
    }
}
