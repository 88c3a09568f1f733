/*
 * Advances a pager by one page every 3000 ms, wrapping from the last page to the first, and ends
 * only when its coroutine is cancelled.
 */
package app.ui.buttons

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.delay

class AutoScrollCoroutine(
    private val pagerState: PagerState,
    private val tiles: List<@Composable () -> Unit>
) {

    suspend operator fun invoke() {
        delay(3000)
        while (true) {
            // With 4 tiles, page 3 wraps to (3 + 1) % 4 = 0.
            pagerState.animateScrollToPage(
                (pagerState.currentPage + 1) % tiles.size,
                animationSpec = tween()
            )
            delay(3000)
        }
    }
}
