package app.media.gif

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Effect of the GIF list: when [count] is positive, moves focus up through [focusManager].
 */
suspend fun GifListEffect(
    count: Int,
    focusManager: FocusManager
) {
    // Zero or negative counts leave focus untouched.
    if (count > 0) {
        focusManager.moveFocus(FocusDirection.Up)
    }
}
