/*
 * Collects a triple of list index, app-drag flag and folder-open flag built from the app list and
 * drag state. When the index differs from the category state's current index, it hides the focus
 * requester, calls popupState.u(false), fires onDragStart and, after 100 ms, launches a scroll on
 * scrollState. Only when both flags are true on the current index does it fire onDragEnd and move
 * appListState to the stored page.
 */
package app.drawer

import app.drag.DragStateHolder
import app.home.DragStateReader
import app.home.HomeScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

suspend fun MonitorScreenAndAppDragging(
    appListState: P.c,
    dragState: DragStateHolder,
    categoryState: HomeScreenState,
    focusRequester: f1.X0_2?,
    popupState: K0.m_2,
    onDragStart: (() -> Unit)?,
    scope: CoroutineScope,
    scrollState: E.V0_2,
    onDragEnd: (() -> Unit)?,
) {
    val indexAndDragging = combine(
        C.p_2.F(B1.k_2(appListState, 4)) as Flow<Int>,
        C.p_2.F(A1.d_2(dragState, 5)) as Flow<Boolean>,
    ) { index, draggingApp ->
        Pair(index, draggingApp)
    }
    combine(
        indexAndDragging,
        C.p_2.F(DragStateReader(dragState, 2)) as Flow<Boolean>,
    ) { (index, draggingApp), folderOpen ->
        Triple(index, draggingApp, folderOpen)
    }.collect { (index, draggingApp, folderOpen) ->
        val currentIndex = categoryState.getIndexState()
        // A null current index counts as a mismatch, so the reset branch runs and the page move is
        // blocked.
        val isCurrentIndex = currentIndex != null && index == currentIndex
        if (!isCurrentIndex) {
            focusRequester?.hide()
            popupState.u(false)
            onDragStart?.invoke()
            scope.launch {
                delay(100)
                // Scrolls back by the current offset
                C.p_2.E(scrollState, 0 - scrollState.a.w())
            }
        }
        if (!draggingApp || !folderOpen || !isCurrentIndex) return@collect

        // A null pages value ends this emission without calling onDragEnd.
        val page = categoryState.pagesState.value ?: return@collect
        try {
            onDragEnd?.invoke()
            delay(200)
            (dd.q_2(appListState, page, false, null) as suspend (Any?) -> Any?)(dd.v_2.a())
        } catch (e: Exception) {
            // Fallback to simple scroll to page
            P.P_2.u(appListState, page)
        }
    }
}
