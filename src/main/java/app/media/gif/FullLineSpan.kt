package app.media.gif

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Grid item span covering the whole line.
 */
object FullLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // Span derives from scope.maxLineSpan, so this item takes the full line.
        val span = GridItemSpan(scope.maxLineSpan)
        return span
    }
}
