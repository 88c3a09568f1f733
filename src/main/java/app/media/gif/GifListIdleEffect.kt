package app.media.gif

import androidx.compose.ui.focus.FocusManager

/**
 * Effect of the GIF list that runs its focus handling when [index] is positive.
 */
suspend fun GifListIdleEffect(
    index: Int,
    focusManager: FocusManager
) {
    // Only a positive index triggers the call; zero leaves focus unchanged.
    if (index > 0) {
        focusManager.clearFocus(false)
    }
}
