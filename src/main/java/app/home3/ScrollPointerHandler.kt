/*
 * A pointer-input handler whose constructor takes swipe info, a pager state, an int and a mutable
 * int state. It stores only lastPageScrollableState as a field, and its invoke body is empty.
 */
package app.home3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.home2.HomeRightSwipeInfo

class ScrollPointerHandler(
    scrollState: HomeRightSwipeInfo,
    pagerState: PagerState,
    firstPageScrollableState: Int,
    @JvmField val lastPageScrollableState: MutableIntState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Pointer input is not handled here.
    }
}
