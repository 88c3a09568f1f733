/*
 * Supplies a span function for lazy grid items that makes an item fill its whole row, ignoring
 * column position.
 */
package app.media.gif

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * In a two-column grid, maxLineSpan is 2, so the returned GridItemSpan covers both columns.
 */
internal object ItemLongKeyFunction : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        val hashString = GridItemSpan(scope.maxLineSpan)
        return hashString
    }
}
