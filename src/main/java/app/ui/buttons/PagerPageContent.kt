package app.ui.buttons

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

class PagerPageContent(
    private val tiles: List<@Composable () -> Unit>,
    private val pagerState: PagerState
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // tiles needs an entry at page, or the lookup throws.
        tiles[page]()
    }
}
