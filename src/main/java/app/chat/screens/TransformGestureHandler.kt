/*
 * Turns pinch and pan gestures into zoom and offset values held in the three MutableState fields,
 * which the caller reads.
 */
package app.chat.screens

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TransformGestureHandler(
    val scale: MutableState<Float>,
    val offsetX: MutableState<Float>,
    val offsetY: MutableState<Float>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Scale is clamped to the range 1 to 5: a scale of 4 with zoom 1.5 gives 6, which is
        // stored as 5.
        detectTransformGestures(onGesture = { _, pan, zoom, _ ->
            val newScale = (scale.value * zoom).coerceIn(1f, 5f)
            scale.value = newScale

            if (scale.value > 1f) {
                // Pan is multiplied by the new scale, so a 10 px drag at scale 2 moves the offset
                // by 20.
                offsetX.value += pan.x * newScale
                offsetY.value += pan.y * newScale
            } else {
                // When scale is back at 1, any accumulated offset is discarded instead of kept for
                // the next zoom.
                offsetX.value = 0f
                offsetY.value = 0f
            }
        })
    }

}
