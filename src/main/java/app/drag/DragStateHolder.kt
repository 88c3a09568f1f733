/*
 * Holds the snapshot-backed drag state that DragSource writes and that DragPreview and
 * DragDropProvider read, so every reader recomposes when it changes.
 */
package app.drag

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

internal class DragStateHolder {

    // ── State ──
    var dragState by mutableStateOf(DragState.Idle)
    /**
     * True only from the first move after a long press until the gesture ends or is cancelled.
     */
    var isDragging by mutableStateOf(false)
    val isReleased = mutableStateOf(false)

    // ── Offsets ──
    var startOffset by mutableStateOf(Offset.Zero)

    /**
     * The finger's root position minus startOffset.
     */
    var currentOffset by mutableStateOf(Offset.Zero)
    val dragTarget = mutableStateOf<Any?>(null)
    val dragData = mutableStateOf<Any?>(null)

    // ── Float states ──
    val offsetXAnim = mutableFloatStateOf(0f)
    val offsetYAnim = mutableFloatStateOf(0f)

    /**
     * DragSource clears this at each new drag.
     */
    val isCancelled = mutableStateOf(false)

    val scaleAnim = mutableFloatStateOf(0f)
    val alphaAnim = mutableFloatStateOf(0f)
}
