package app.search.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Lambda that pairs whether the list is scrolling with whether it can scroll back.
 */
class ToolbarStatePairLambda(
    private val target: LazyListState
) : () -> kotlin.Pair<Boolean, Boolean> {

    override fun invoke(): kotlin.Pair<Boolean, Boolean> {
        // First is scrolling, second is whether the list can scroll back.
        return Pair(target.isScrollInProgress, target.canScrollBackward)
    }
}
