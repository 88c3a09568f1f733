package reader

/**
 * Reader options the host app passes to the home screen.
 */
data class ReaderSettings(val isOutsideClickShowIconsEnabled: Boolean = false, val selfShortcutClickable: Boolean = false)
