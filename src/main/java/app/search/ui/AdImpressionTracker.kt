/*
 * Runs ad impression tracking for a lazy list from a composable: a remembered set of reported
 * indices survives recomposition, and a launched effect restarts the tracking coroutine whenever
 * the list state, activation state or reset key changes.
 */
package app.search.ui

import ads.AdTrackingState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import app.main.ActivationState
import app.search.SearchAction
import app.search.SearchListItem
import tracking.EventSource

/**
 * Composable for tracking ad impressions
 */
@Composable
fun trackAdImpressions(
    source: EventSource,
    lazyListState: LazyListState,
    adDataState: LazyPagingItems<SearchListItem>,
    screenState: ActivationState,
    impressionCallback: (SearchAction) -> Unit,
    resetKey: Int
) {
    val trackedIndices = remember { mutableSetOf<Int>() }
    // A new reset key starts impression tracking over
    if (resetKey != AdTrackingState.lastResetKey) {
        // A reset key that differs from the shared last key clears the set during composition,
        // before the relaunched effect collects again.
        AdTrackingState.lastResetKey = resetKey
        trackedIndices.clear()
    }
    LaunchedEffect(lazyListState, screenState, resetKey) {
        adImpressionTrackerCoroutine(
            screenState = screenState,
            trackedIndices = trackedIndices,
            lazyListState = lazyListState,
            adDataState = adDataState,
            source = source,
            impressionCallback = impressionCallback
        )
    }
}
