package reader

/** Reader options the home screen is given by MainActivityContent. */
data class ReaderSettings(
    val isOutsideClickShowIconsEnabled: Boolean = false,
)
