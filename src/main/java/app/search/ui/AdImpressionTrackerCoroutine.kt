package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import app.main.ActivationState
import app.search.SearchAction
import app.search.SearchListItem
import tracking.EventSource

/**
 * Collects the visible list items while the screen is active and records ad impressions;
 * clears the tracked indices otherwise.
 */
suspend fun adImpressionTrackerCoroutine(
    screenState: ActivationState,
    trackedIndices: MutableSet<Int>, // Indices whose impressions were already reported
    lazyListState: LazyListState, // Visible items and viewport bounds
    adDataState: LazyPagingItems<SearchListItem>, // Items shown in the list
    source: EventSource, // Source of the event
    impressionCallback: (SearchAction) -> Unit
) {
    if (screenState == ActivationState.ACTIVE) {
        // Reading layout info inside snapshotFlow makes it re-emit whenever the visible items
        // change.
        val visibleItemsFlow = snapshotFlow {
            VisibleItemsLambda(lazyListState).invoke()
        }

        // Suspends until the effect is cancelled.
        visibleItemsFlow.collect(
            AdImpressionCollector(
                trackedIndices,
                adDataState,
                lazyListState,
                source,
                impressionCallback
            )
        )
    } else {
        // Clearing when inactive lets impressions be reported again once the screen is active.
        trackedIndices.clear()
    }
}
