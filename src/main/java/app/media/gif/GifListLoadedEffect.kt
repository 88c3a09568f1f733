package app.media.gif

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusManager

/**
 * Effect of the GIF list that runs its focus handling depending on the grid [state].
 */
suspend fun GifListLoadedEffect(
    state: LazyGridState,
    focusManager: FocusManager
) {
    // Same focus call as the idle effect, gated on grid state instead of index.
    if (state.isScrollInProgress) {
        focusManager.clearFocus(false)
    }
}
