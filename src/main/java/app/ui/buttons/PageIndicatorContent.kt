/*
 * Exposes the page dots of the given TilePagerComposables, for its pager state, as a no-argument
 * composable.
 */
package app.ui.buttons

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

class PageIndicatorContent(
    private val tilesComposables: TilePagerComposables,
    private val pagerState: PagerState,
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        tilesComposables.PageIndicator(pagerState)
    }

}
