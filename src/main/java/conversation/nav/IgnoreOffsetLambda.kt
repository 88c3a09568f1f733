package conversation.nav

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

// Drag handler that does nothing with the drag events.
object IgnoreOffsetLambda: (PointerInputChange, Offset) -> Unit {
    /**
     * As an object, one shared instance serves every drag detector.
     */
    override fun invoke(
        change: PointerInputChange,
        dragAmount: Offset
    ) = Unit
}
