package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

/**
 * Boolean lambda: kind 0 tells whether the list is scrolling,
 * any other kind whether an animated value is above zero.
 */
class ScrollStateLambda(
    private val target: Any,
    private val kind: Int
) : () -> Boolean {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Boolean {
        return when (kind) {
            // Any kind other than 0 reads a Float state.
            0 -> (target as LazyListState).isScrollInProgress
            else -> (target as State<Float>).value > 0.0f
        }
    }

}
