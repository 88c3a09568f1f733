/*
 * Maps a pager page index to one composable. For example, index 1 shows firstPage when content is
 * set, but secondPage when content is null. Indexes outside the handled range draw nothing.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerScope

// Page content for the vertical pager; the optional [content] page comes first when present.
class VerticalPagerContent(
    private val content: (@Composable () -> Unit)?,
    private val firstPage: @Composable () -> Unit,
    private val secondPage: @Composable () -> Unit
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        if (this.content == null) {
            when (index) {
                0 -> firstPage()
                1 -> secondPage()
            }
        } else {
            when (index) {
                0 -> this.content()
                1 -> firstPage()
                2 -> secondPage()
            }
        }
    }
}
