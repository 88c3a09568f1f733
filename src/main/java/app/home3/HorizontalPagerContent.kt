/*
 * Renders one page of a horizontal pager. Page 0 shows FirstPage with the current progress and the
 * swipe info's content. Every other page shows a full-size column: a 48dp spacer, a
 * HomeScreenPicker taking the leftover height, and a 120dp yellow bar. The column sits under a
 * graphics layer whose alpha comes from GraphicsAlphaBlock. Reading progress.value and
 * pageCount.value here makes the page recompose when those states change.
 */
package app.home3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.home2.HomeRightSwipeInfo
import app.pages.FirstPage

class HorizontalPagerContent(
    @JvmField val pagerState: HomeRightSwipeInfo,
    @JvmField val progress: State<Float>,
    @JvmField val pageContent: androidx.activity.ComponentActivity,
    @JvmField val pageItems: PagerState,
    @JvmField val pageCount: State<Int>,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        if (page == 0) {
            FirstPage(progress.value, pagerState.content)
            return
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // Remembered layer block; page 1 fades as the progress grows.
            val layerBlock = remember(page) { GraphicsAlphaBlock(page, progress) }
            Column(modifier = Modifier.graphicsLayer(layerBlock).fillMaxSize()) {
                Spacer(Modifier.height(48.dp))
                HomeScreenPicker(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    activity = pageContent,
                    chosenPage = page,
                    pagerState = pageItems,
                    pageCount = pageCount.value
                )
                Box(Modifier.background(Color.Yellow, RectangleShape).height(120.dp))
            }
        }
    }
}
