/*
 * Moves a pager to a page in one of three ways: an instant jump, an animation that is guarded, or
 * an animation that is not guarded.
 */
package app.performance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import logging.Logger2
import java.util.concurrent.CancellationException

@OptIn(ExperimentalFoundationApi::class)
suspend fun PagerState.animatedPerformanceScroll(
    page: Int,
    isLowPerformance: Boolean,
    useDelay: Boolean
) {
    // isLowPerformance takes priority, so useDelay is ignored whenever it is true.
    if (isLowPerformance) {
        scrollToPage(page)
    } else if (useDelay) {
        // On this path, cancellation ends the scroll without throwing to the caller, and any other
        // exception becomes an instant jump.
        try {
            animateScrollToPage(page)
        } catch (e: CancellationException) {
            //silently handle cancel
        } catch (e: Exception) {
            // fall back to an instant jump when the animation fails
            Logger2.instance.d("PagerState: animateScrollToPageCheckLowMemory: $e")
            scrollToPage(page)
        }
    } else {
        // There is no catch here, so failures reach the caller.
        animateScrollToPage(page)
    }
}
