/*
 * Gives a second span function with the same result, stretching a lazy grid item across every
 * column of its row.
 */
package app.media.gif

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Reading scope.maxLineSpan at call time lets the span follow the grid's current column count
 * rather than a fixed number.
 */
internal object ItemLongKeyFunctionAlt : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        val hashString = GridItemSpan(scope.maxLineSpan)
        return hashString
    }
}
