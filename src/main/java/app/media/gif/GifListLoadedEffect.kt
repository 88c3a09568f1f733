package app.media.gif

/**
 * Effect of the GIF list that runs its focus handling depending on the grid [state].
 */
suspend fun GifListLoadedEffect(
    state: N.V_2,
    focusManager: K0.m_2
) {
    // Same focus call as the idle effect, gated on grid state instead of index.
    if (state.h.b()) {
        focusManager.u(false)
    }
}
