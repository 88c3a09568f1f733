/*
 * Lays out tiles in a bottom-aligned horizontal pager at 75% of screen width, with neighboring
 * pages peeking in on both sides, and places page dots beneath it. User swiping is off.
 * AutoScrollCoroutine, started once from a LaunchedEffect, changes pages instead. PageIndicator
 * reads the same PagerState, so the dots follow the automatic scrolling.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.walkthrough.WalkthroughColors

class TilePagerComposables() {

    @Composable
    fun Tiles(tiles: List<@Composable () -> Unit>) {

        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.toFloat()

        // Show current page at 75% width (centered) with peeks on both sides
        val itemWidthDp = remember {
            (screenWidth - screenWidth / 4).dp // 75% of screen
        }
        // Peek is the side margin that centers a page. On a 400dp screen the page is 300dp wide,
        // so peek is (400 - 300) / 2 = 50dp on each side.
        val peek = (screenWidth - itemWidthDp.value) / 2f

        // Floors the content padding at 8dp if the computed peek is smaller.
        val horizontalPadding = max(peek.dp, 8.dp)
        // pageCount is a lambda that reads tiles.size, so the pager takes its page count from the
        // list it was given.
        val pagerState = rememberPagerState(pageCount = {
            tiles.size
        })
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {

            // With userScrollEnabled false, pages change only through programmatic scrolling such
            // as the auto-scroll loop.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),

                // Center page visually but keep horizontal padding so neighbors peek
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                pageSize = PageSize.Fixed(itemWidthDp),
                userScrollEnabled = false,

                ) { page ->
                with(PagerPageContent(tiles, pagerState)) { invoke(page) }
            }

            PageIndicator(pagerState)
        }

        // Keyed on Unit, the effect starts once when Tiles enters composition and is cancelled
        // when it leaves. Cancellation is the only thing that stops the auto-scroll loop.
        LaunchedEffect(Unit) {
            AutoScrollCoroutine(pagerState, tiles).invoke()
        }
    }

    @Composable
    fun PageIndicator(pagerState: PagerState) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Draws one dot per page. The current page's dot is 16dp wide instead of 8dp, which
            // makes it a pill, and uses the accent color.
            repeat(pagerState.pageCount) { iteration ->
                val isSelected = pagerState.currentPage == iteration
                // Padding comes before clip, so the 2dp gap lies outside the shape. Clip comes
                // before background, so the color fills only the rounded area.
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(
                            color = if (isSelected) WalkthroughColors.accent else WalkthroughColors.muted
                        )
                        .height(8.dp)
                        .width(if (isSelected) 16.dp else 8.dp)
                )
            }
        }
    }

}
