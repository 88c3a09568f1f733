package app.search.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import app.search.ui.SearchCacheStore
import app.search.SearchAction
import app.search.SearchListItem
import app.search.SearchNativeAdItem
import app.search.SearchKeywordBlockItem
import app.search.SearchThirdPartyNativeAdItem
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import tracking.EventSource

/**
 * Collects visible items and records impressions of fully visible ad items.
 */
class AdImpressionCollector(
    private val trackedIndices: MutableSet<Int>, // Indices whose impressions were already reported
    private val adDataState: LazyPagingItems<SearchListItem>, // Items shown in the list
    private val lazyListState: LazyListState, // Visible items and viewport bounds
    private val source: EventSource, // Source of the event
    private val impressionCallback: (SearchAction) -> Unit
) : FlowCollector<List<LazyListItemInfo>> {

    override suspend fun emit(value: List<LazyListItemInfo>) {
        // The lambda receives the List of visible items
        val visibleItems = value

        // Iterate through each visible item and track impressions
        visibleItems.forEach { item ->
            val index = item.index
            var adPlaceholder: SearchListItem? = null
            // The try below also covers indices that peek rejects.
            if (index >= 0 && index <= adDataState.itemCount) {
                try {
                    // peek reads a loaded item without triggering a page load.
                    adPlaceholder = adDataState.peek(index)
                } catch (e: Exception) {
                    // An index outside the loaded items yields no placeholder
                }
            }

            val placeholderAdItem = adPlaceholder

            // Only process placeholders of types that we track impressions for
            if (placeholderAdItem != null && (placeholderAdItem is SearchNativeAdItem || placeholderAdItem is SearchKeywordBlockItem || placeholderAdItem is SearchThirdPartyNativeAdItem)) {

                // Check viewport bounds: item must be fully visible
                if (item.offset >= lazyListState.layoutInfo.viewportStartOffset &&
                    item.offset + item.size <= lazyListState.layoutInfo.viewportEndOffset
                ) {

                    // Only track each visible index once
                    if (!trackedIndices.contains(item.index)) {

                        val idx = item.index
                        val currentSource = source
                        val callback = impressionCallback

                        val currentTime = System.currentTimeMillis()
                        // E.g. index 3 from HOME_SCREEN_SEARCH gives "3::HOME_SCREEN_SEARCH".
                        val key = "$idx::${currentSource.name}"

                        val storeTimestamps = SearchCacheStore.queryTimestamps
                        val lastTimestamp = storeTimestamps[key]

                        // Throttle of one second per key: a record at 5000 and another view at
                        // 5800 (800 ms) is skipped.
                        if (lastTimestamp == null || (currentTime - lastTimestamp) >= 1000L) {
                            Timber.d("Recording advertisement impression for source ${currentSource} with placeholder $placeholderAdItem at index $idx")

                            // Record timestamp and call impression callback
                            storeTimestamps[key] = currentTime
                            callback.invoke(SearchAction.RecordAdImpression(placeholderAdItem, idx, currentSource))
                        }

                        // Marked even when throttled, so the index is not rechecked while it stays
                        // visible.
                        trackedIndices.add(item.index)
                    }
                }
            }
        }

        // Forget indices that are no longer visible
        val visibleIndices = visibleItems.map { it.index }
        // An item scrolled away and back is reported again, subject to the one-second throttle.
        trackedIndices.retainAll(visibleIndices)
    }
}
