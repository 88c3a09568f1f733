/*
 * Implements press-and-drag of home items. DragDropProvider creates one DragStateHolder and shares
 * it through dragDropLocal, so DragSource and DragPreview must sit under it to see the same drag.
 * DragSource turns a press held for the long-press timeout into LongPress, then on the first move
 * writes the dragged item, its source screen and the finger offset into the holder. DragPreview
 * tests the root point startOffset + currentOffset against its own bounds to report hover. Once
 * isDragging is false again, it hands over dragData as the dropped item. The holder's dragState
 * runs Idle → Pressing → LongPress → Dragging and back to Idle.
 */
package app.drag

import android.app.Activity
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import app.common.LocalIntValue
import app.apps.HomeItem
import app.home.HomePager
import app.longpress.AppLongPressViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.screen.AppScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ─────────────────────────────────────────────────────────────
// ── Composables ─────────────────────────────────────────────
// ─────────────────────────────────────────────────────────────

internal val dragDropLocal = staticCompositionLocalOf { DragStateHolder() }

/**
 * The content flags are: always true, not long-pressed, and long-pressed but not yet dragging. Two
 * pointerInput handlers share isLongPress and the holder's state, and both restart when the target
 * changes.
 */
@Composable
internal fun DragSource(
    context: Activity,
    index: Int,
    parentPager: PagerState? = null,
    pagerState: PagerState,
    dragTargetSource: AppScreen,
    modifier: Modifier,
    target: HomeItem?,
    content: @Composable (Boolean, Boolean, Boolean) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current
    val viewConfiguration = LocalViewConfiguration.current
    // Keyed on target, so a new item starts from a fresh state.
    val dragTarget = remember(target) { mutableStateOf(target) }

    // The item's top-left in root coordinates. It turns touch positions, which are local to this
    // box, into root positions comparable with the holder's offsets.
    val itemOffset = remember { mutableStateOf(Offset.Zero) }

    // While dragging, the item is drawn at alpha 0 but keeps its layout, so its root position
    // keeps updating.
    val isVisible = remember { mutableStateOf(true) }
    val holder = dragDropLocal.current
    val longPressViewModel: AppLongPressViewModel = hiltViewModel()
    // Read only so that this composable observes the value.
    LocalIntValue.current

    val isLongPress = remember { mutableStateOf(false) }
    val isDrop = remember { mutableStateOf(false) }

    // The pending long-press timer. It is cancelled by movement past the slop or by the end of the
    // gesture.
    var pressJob: Job? = null
    var pressTime = System.currentTimeMillis()

    // Marks a long press once the press has been held for the long-press timeout.
    val onLongPress = remember(viewConfiguration, holder) {
        suspend {
            delay(viewConfiguration.longPressTimeoutMillis)
            // The timer promotes only from Pressing. If finish already reset the state to Idle,
            // the late timer changes nothing.
            if (holder.dragState == DragState.Pressing) {
                holder.dragState = DragState.LongPress
                isLongPress.value = true
            }
        }
    }

    // False from drag start until finish.
    val isTap = remember { mutableStateOf(true) }

    Box(
        modifier = modifier
            .alpha(if (isVisible.value) 1f else 0f)
            .onGloballyPositioned { itemOffset.value = it.positionInRoot() }
            // A still press held for the long-press timeout is a long press too (the drag detector
            // below starts its timer only past the touch slop). Its release is taken here, before
            // the icon sees it, so the icon's click does not launch the app; a drag after it goes on.
            .pointerInput(dragTarget.value) {
                awaitEachGesture {
                    // The Initial pass lets this handler see events before the child icon and
                    // whether or not they were consumed.
                    awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                    var ended = false
                    withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
                        waitForUpOrCancellation(PointerEventPass.Initial)
                        ended = true
                    }
                    // A lift or cancel before the timeout is an ordinary tap. A state other than
                    // Idle means the drag detector already took the gesture past the slop.
                    if (ended || holder.dragState != DragState.Idle) return@awaitEachGesture
                    holder.dragState = DragState.LongPress
                    isLongPress.value = true
                    // Waits until every pointer is up, still in the Initial pass.
                    do {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                    } while (event.changes.any { it.pressed })
                    // If no drag began, the release is consumed so the icon's click does not fire.
                    // A started drag is reset by finish in the other handler instead.
                    if (!holder.isDragging) {
                        currentEvent.changes.forEach { it.consume() }
                        isLongPress.value = false
                        holder.dragState = DragState.Idle
                    }
                }
            }
            .pointerInput(dragTarget.value) {
                // Resets local and shared state. isDrop is true only when the gesture ends
                // normally while dragging; a cancel or a release without dragging leaves it false.
                fun finish(dropped: Boolean) {
                    pressJob?.cancel()
                    isDrop.value = dropped && holder.isDragging
                    isTap.value = true
                    isLongPress.value = false
                    isVisible.value = true
                    holder.isDragging = false
                    holder.dragState = DragState.Idle
                }
                // onDragStart fires only after the touch slop is crossed. For example, with the
                // item at root (100, 200) and the crossing point at local (10, 10), startOffset
                // becomes (110, 210).
                detectDragGestures(
                    onDragStart = { offset ->
                        pressTime = System.currentTimeMillis()
                        isTap.value = false
                        isDrop.value = false
                        holder.dragState = DragState.Pressing
                        holder.startOffset = itemOffset.value + offset
                        holder.currentOffset = Offset.Zero
                        pressJob = scope.launch { onLongPress() }
                    },
                    onDrag = { change, dragAmount ->
                        if (isLongPress.value) {
                            // Consumed so parents such as the pager do not scroll with the dragged
                            // icon.
                            change.consume()
                            // Runs once per drag, on the first move after the long press.
                            if (!holder.isDragging) {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                holder.dragState = DragState.Dragging
                                holder.isDragging = true
                                // dragTarget records the source screen, and dragData records the
                                // item. finish leaves dragData in place, which lets DragPreview
                                // read it after release.
                                holder.dragTarget.value = dragTargetSource
                                holder.dragData.value = dragTarget.value
                                isVisible.value = false
                                // A new drag may be dropped again (the dock's handler sets this once per drop).
                                holder.isCancelled.value = false
                                // The long press's card closes once the icon is dragged.
                                dragTarget.value?.let { longPressViewModel.setAppSelected(false, it) }
                                // An icon dragged out of the drawer is dropped on the home page: the drawer slides away.
                                if (dragTargetSource == AppScreen.ALL_APP_SCREEN) {
                                    // parentPager is optional, and no scroll happens when it is
                                    // null.
                                    scope.launch { parentPager?.animateScrollToPage(HomePager.layout.homePage.value) }
                                }
                            }
                            // The finger's root position less the start: it holds while the source's page moves.
                            holder.currentOffset = itemOffset.value + change.position - holder.startOffset
                        } else if ((itemOffset.value + change.position - holder.startOffset).getDistance() > viewConfiguration.touchSlop) {
                            // Movement past the touch slop from the start point before the timeout stops
                            // the timer, so this gesture never becomes a drag (the start's overshoot is none).
                            pressJob?.cancel()
                        }
                    },
                    onDragEnd = { finish(dropped = true) },
                    onDragCancel = { finish(dropped = false) },
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // The third flag is true while a long press is held without a drag, for example to show
        // the app's card.
        content(true, !isLongPress.value, isLongPress.value && !holder.isDragging)
    }
}


/**
 * The content receives whether the dragged point is over this box. It also receives the dragged
 * data, but only when hovered and no longer dragging, which marks a drop here.
 */
@Composable
internal fun DragPreview(
    modifier: Modifier,
    content: @Composable BoxScope.(Boolean, Any?) -> Unit,
) {
    val holder = dragDropLocal.current
    // Reading the offsets here makes this composable recompose as the drag moves.
    val startOffset = holder.startOffset
    val currentOffset = holder.currentOffset

    // Holds the box's root-space bounds. Rect.Zero has no area, so nothing counts as hovered
    // before the first layout.
    val bounds = remember { mutableStateOf(Rect.Zero) }
    // Root-space point = press position + drag delta, read again whenever either or the bounds change.
    val isHovered = remember { derivedStateOf { bounds.value.contains(holder.startOffset + holder.currentOffset) } }

    Box(
        modifier = modifier
            .alpha(1f)
            .onGloballyPositioned {
                bounds.value = it.boundsInRoot()
            },
    ) {
        // Example: with bounds from (0, 1000) to (1080, 1200), start (110, 210) and current (20,
        // 850), the point is (130, 1060). That point is inside the bounds, so the box is hovered.
        content(
            isHovered.value,
            if (isHovered.value && !holder.isDragging) holder.dragData.value else null,
        )
    }
}


@Composable
internal fun DragDropProvider(
    modifier: Modifier,
    content: @Composable BoxScope.(Boolean, Any?) -> Unit,
) {
    // One holder per provider, kept across recompositions and shared with all DragSource and
    // DragPreview calls beneath it.
    val holder = remember { DragStateHolder() }
    CompositionLocalProvider(dragDropLocal provides holder) {
        Box(modifier) {
            // Reading isDragging and dragData here recomposes the provider's content when a drag
            // starts or ends.
            content(holder.isDragging, holder.dragData.value)
        }
    }
}
