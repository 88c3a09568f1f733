package app.media.gif

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Grid item span covering the whole line.
 */
object GifFullLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // Same computation as FullLineSpan: the span comes from scope.maxLineSpan.
        val span = GridItemSpan(scope.maxLineSpan)
        return span
    }
}
