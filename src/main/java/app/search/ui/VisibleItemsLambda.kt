package app.search.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * Lambda that reads the current visible items from the supplied [LazyListState].
 */
class VisibleItemsLambda(
    private val lazyListState: LazyListState
) : () -> List<LazyListItemInfo> {

    override fun invoke(): List<LazyListItemInfo> {
        // Read inside a snapshot so changes to it are observed.
        return lazyListState.layoutInfo.visibleItemsInfo
    }

}
