package app.media.gif

/**
 * Effect of the GIF list that runs its focus handling when [index] is positive.
 */
suspend fun GifListIdleEffect(
    index: Int,
    focusManager: K0.m_2
) {
    // Only a positive index triggers the call; zero leaves focus unchanged.
    if (index > 0) {
        focusManager.u(false)
    }
}
