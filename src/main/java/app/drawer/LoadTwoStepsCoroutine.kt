package app.drawer

import androidx.compose.foundation.pager.PagerState
import app.scroll.AppDrawerScrollLambda
import app.scroll.ScrollScopeHolder

/**
 * Scrolls the first state to index 1, then the second state to [count].
 */
class LoadTwoStepsCoroutine(
    private val firstList: PagerState,
    private val secondList: PagerState,
    private val count: Int
) {
    suspend fun run() {
        val scrollLambda = AppDrawerScrollLambda(firstList, 1, false)
        // The second scroll is built and invoked only after the first invoke returns; each step
        // reads the current scroll scope.
        scrollLambda.invoke(ScrollScopeHolder.current())
        val scrollLambda2 = AppDrawerScrollLambda(secondList, count, false)
        scrollLambda2.invoke(ScrollScopeHolder.current())
    }
}
