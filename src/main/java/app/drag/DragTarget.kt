/*
 * Handles long-press drag gestures for a home item and pages the pager when the dragged item comes
 * near a side edge. Drag start sets isDragging and launches delayed feedback on longPressScope.
 * Each drag event may launch onLongPress, and it always launches an edge check on coroutineScope.
 * The feedback and the edge check both read dragState's state, which LongPressJob sets to
 * LongPress.
 */
package app.drag

import android.app.Activity
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.apps.HomeItem
import app.performance.PerformanceSettings
import app.performance.PerformanceTier
import app.performance.scrollPagerTo
import app.ui.Screen
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DragTarget(
    val dragState: DragStateHolder,
    val dragRef: kotlin.jvm.internal.F_2,
    val longPressScope: Ref.ObjectRef<CoroutineScope>,
    val screen: Screen,
    val feedback: HapticFeedback,
    val onLongPress: suspend () -> Unit,
    val draggedItem: MutableState<HomeItem>,
    val dragGeometry: MutableState<L0.b_2>,
    val content: @Composable (Boolean, Boolean, Boolean) -> Unit,
    val isDragging: MutableState<Boolean>,
    val isHovering: MutableState<Boolean>,
    val isDragEnabled: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val pagerState: P.c?,
    val isEdgeScrollEnabled: MutableState<Boolean>,
    val activity: Activity,
    val pageCount: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGesturesAfterLongPress(
            onDragStart = {
                isDragging.value = true
                longPressScope.element.launch { dragStartFeedback() }
            },
            onDragEnd = { finishDrag() },
            onDragCancel = { finishDrag() },
            onDrag = { _, _ ->
                if (dragState.getDragState() != DragState.Dragging) {
                    // This runs on every drag event while the state is not Dragging, so
                    // onLongPress can be launched more than once before the state changes.
                    longPressScope.element.launch { onLongPress() }
                }
                val scrollToPage: suspend (Int) -> Unit = { page ->
                    scrollPagerTo(page, pagerState, isEdgeScrollEnabled.value) { isEdgeScrollEnabled.value }
                }
                coroutineScope.launch { scrollAtEdges(scrollToPage) }
            },
        )
    }

    /** Shows the dragged content unless [isHovering] is set. */
    val dragPreview: @Composable () -> Unit = {
        if (!isHovering.value) {
            content(false, false, false)
        }
    }

    suspend fun dragStartFeedback() {
        // Give feedback and start the long press unless a drag has begun within 800 ms
        delay(800)
        if (dragState.getDragState() != DragState.Dragging) {
            val currentTier: PerformanceTier? = PerformanceSettings.currentTier()
            // A null tier counts as weight 5, and haptics run only when the weight is at least
            // MEDIUM's weight.
            if ((currentTier?.getWeight() ?: 5) >= PerformanceTier.MEDIUM.getWeight()) {
                feedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            onLongPress()
        }
    }

    suspend fun scrollAtEdges(scrollToPage: suspend (Int) -> Unit) {
        if (dragState.getDragState() != DragState.Dragging) return

        // Scroll the pager when the dragged item reaches a horizontal screen edge
        if (screen == Screen.HOME_SCREEN || screen == Screen.ALL_APP_SCREEN || screen == Screen.HOTSEAT || screen == Screen.ALL_APP_SEARCH_OVERLAY) {
            val currentPage = pagerState?.k()

            // The packed offsets hold x in the high 32 bits and y in the low 32 bits.
            val startX = Float.fromBits((dragState.getStartOffset() shr 32).toInt())
            // currentOffset is measured from the start point, so the sum is the screen x; a start
            // of 40 plus 20 gives 60, which is under 75, so the pager moves left.
            val currentX = Float.fromBits((dragState.getCurrentOffset() shr 32).toInt()) + startX
            val startY = Float.fromBits(dragState.getStartOffset().toInt())
            val offsetY = Float.fromBits(dragState.getCurrentOffset().toInt())

            val displayMetrics = activity.resources.displayMetrics
            val edgeThreshold = 75f

            val shouldScrollLeft = currentX < edgeThreshold
            // With a width of 1080 pixels, an x of 1010 leaves 70 pixels to the edge, which is
            // under 75, so the pager moves right.
            val shouldScrollRight = displayMetrics.widthPixels - currentX < edgeThreshold

            if (shouldScrollLeft) {
                // Paging left needs currentPage above 1, and paging right needs it below
                // pageCount.
                if (currentPage != null && currentPage > 1) {
                    scrollToPage(currentPage - 1)
                }
            } else if (shouldScrollRight && currentPage != null && currentPage < pageCount) {
                scrollToPage(currentPage + 1)
            }
        }
    }

    /**
     * Ending or cancelling leaves dragState untouched, so only the isDragging flag is cleared.
     */
    private fun finishDrag() {
        isDragging.value = false
    }
}
