package app.drawer

import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls the first state to index 1, then the second state to [count].
 */
class LoadTwoStepsCoroutine(
    private val firstList: PagerState,
    private val secondList: PagerState,
    private val count: Int
) {
    suspend fun run() {
        firstList.scrollToPage(1)
        // The second scroll starts only after the first one returns.
        secondList.scrollToPage(count)
    }
}
