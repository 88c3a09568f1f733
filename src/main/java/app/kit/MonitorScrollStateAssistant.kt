/*
 * Watches a lazy list's scroll state and runs a swipe-down callback when a scroll happens at the
 * top of the list, or on a list that cannot scroll at all, while the keyboard is closed. Four
 * snapshot flows over the list state are merged into one map per change and read back by key in
 * the collector. A remembered flag swallows one trigger after the user has scrolled away from the
 * first item. Each in-progress emission also clears focus and hides the software keyboard.
 */
package app.kit

import K.N0_2
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import animation.ActionSupplier
import animation.ListUtils
import app.barcode.SwitchAction
import app.drawer.MultiActionProvider
import app.home.MultiAction
import focus.KeyboardController
import insets.InsetsCheck
import kotlinx.coroutines.flow.combine
import ui.Locals

object MonitorScrollStateAssistant {

    @Composable
    fun MonitorWithKeyboardCheck(
        scrollState: LazyListState,
        keyboardController: KeyboardController?,
        onSwipeDownAction: () -> Unit
    ) {
        val softwareKeyboard = Locals.softwareKeyboard.current
        val density = Locals.density.current
        val insetsHolder = N0_2.a_2.c()

        // Derived from the window insets; while set, the swipe down action is not triggered
        val isKeyboardOpen = remember {
            ListUtils.derivedStateOf(InsetsCheck(4, insetsHolder.c, density))
        }

        // Track if the list was recently scrolled
        val isRecentlyScrolled = remember { ListUtils.mutableStateOf(false) }

        // Coroutine to observe scrolling state changes and respond accordingly
        LaunchedEffect(Unit) {
            // combine emits only after all four flows have produced a value, then again whenever
            // any of them changes; the map keys must match the lookups below, and the casts throw
            // if a flow yields a different type.
            combine(
                combine(
                    combine(
                        ListUtils.snapshotFlow(SwitchAction(scrollState, 6)),
                        ListUtils.snapshotFlow(MultiAction(scrollState, 6))
                    ) { isScrollInProgress, canScrollForward ->
                        Pair(isScrollInProgress, canScrollForward)
                    },
                    ListUtils.snapshotFlow(MultiActionProvider(scrollState, 2))
                ) { (isScrollInProgress, canScrollForward), canScrollBackward ->
                    Triple(isScrollInProgress, canScrollForward, canScrollBackward)
                },
                ListUtils.snapshotFlow(ActionSupplier(scrollState, 5))
            ) { (isScrollInProgress, canScrollForward, canScrollBackward), layoutInfoState ->
                hashMapOf(
                    "isScrollInProgress" to isScrollInProgress,
                    "canScrollForward" to canScrollForward,
                    "canScrollBackward" to canScrollBackward,
                    "layoutScrollInfo" to layoutInfoState
                )
            }
                .collect { result ->
                    val firstVisibleItem = scrollState.firstVisibleItemIndex
                    val layoutInfo = result["layoutScrollInfo"] as LazyListLayoutInfo
                    val visibleItemsCount = layoutInfo.visibleItemsInfo.size
                    val totalItemsCount = layoutInfo.totalItemsCount
                    val canScrollBackward = result["canScrollBackward"] as Boolean
                    val canScrollForward = result["canScrollForward"] as Boolean

                    // Comparing with true skips emissions where this entry is false or missing.
                    if (result["isScrollInProgress"] == true) {
                        // Clear focus while the list is being scrolled
                        keyboardController?.clearFocus(false)
                        // Order matters here: a list showing all its items clears the flag even
                        // when its first visible index is not zero.
                        when {
                            // All items are visible: reset the recently scrolled flag
                            visibleItemsCount == totalItemsCount -> isRecentlyScrolled.value =
                                false

                            // Scrolled away from the first item
                            firstVisibleItem != 0 -> isRecentlyScrolled.value = true

                        }
                        when {
                            // Scrolling only forward means the list sits at its top. For example,
                            // after scrolling to index 5 the flag is true, so returning to the top
                            // only clears it; the next top emission with the flag clear fires the
                            // action.
                            canScrollForward && !canScrollBackward -> when {
                                !isKeyboardOpen.value -> when (isRecentlyScrolled.value) {
                                    true -> {
                                        // If the list was recently scrolled, reset the flag
                                        isRecentlyScrolled.value = false
                                    }

                                    false -> {
                                        onSwipeDownAction.invoke()
                                    }
                                }
                            }

                            !canScrollForward && canScrollBackward -> {
                            }

                            // Neither direction scrolls, so the content fits; the action fires on
                            // every such emission while the keyboard is closed, regardless of the
                            // flag.
                            !canScrollForward && !canScrollBackward -> when {
                                !isKeyboardOpen.value -> onSwipeDownAction.invoke()
                                else -> {
                                }
                            }

                            else -> {
                            }
                        }
                        // Runs after the checks on every in-progress emission, whichever branch
                        // was taken.
                        softwareKeyboard?.hide()
                    }
                }
        }
    }
}
