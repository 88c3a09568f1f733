/*
 * Scrolls a pager to a page in one of two ways, chosen by performance tier. At MEDIUM or below it
 * takes the low-performance path: an instant jump, with onScrollingChanged(false) before it and
 * onScrollingChanged(true) 500 ms after it. Above MEDIUM it animates, falling back to a jump if
 * the animation fails.
 */
package app.performance

import app.performance.PerformanceSettings.PerformanceTier
import compose.lazy.MultiCaseLambda
import kotlinx.coroutines.delay

class PageDragScrollCoroutine(val pageIndex: Int,
                              val pagerState: P.c?,
                              val lowPerformanceMode: Boolean,
                              val onScrollingChanged: MultiCaseLambda
) {
    suspend operator fun invoke(currentTier: PerformanceTier?) {
        // A null tier counts as weight 5, so it takes the animated branch.
        if (!PerformanceSettings.isTierAbove(currentTier,
                PerformanceTier.MEDIUM
            )) {
            LowPerformanceScrollCoroutine(
                    lowPerformanceMode,
                    onScrollingChanged,
                    pagerState
                ).invoke(pageIndex)
        } else pagerState?.animatedPerformanceScroll(
            pageIndex,
            isLowPerformance = false,
            useDelay = true
        )
    }

    class LowPerformanceScrollCoroutine(
        val lowPerformanceMode: Boolean,
        val onScrollingChanged: MultiCaseLambda,
        val pagerState: P.c?
    ) {
        suspend operator fun invoke(page: Int) {
            // When lowPerformanceMode is false, nothing happens at all: no scroll and no
            // callbacks.
            if (!lowPerformanceMode) return
            onScrollingChanged.invoke(false)
            pagerState?.animatedPerformanceScroll(page,
                isLowPerformance = true,
                useDelay = true
            )
            // Keeps the not-scrolling state for 500 ms after the jump before it is reported as
            // over.
            delay(500)
            onScrollingChanged.invoke(true)
        }
    }
}
