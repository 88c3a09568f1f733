package app.media.gif

/**
 * Effect of the GIF list: when [count] is positive, passes direction 5 to [focusManager].
 */
suspend fun GifListEffect(
    count: Int,
    focusManager: K0.m_2
) {
    // Zero or negative counts leave focus untouched.
    if (count > 0) {
        focusManager.c(5)
    }
}
