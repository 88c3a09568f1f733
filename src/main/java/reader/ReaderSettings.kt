package reader

/**
 * Reader options the host app passes to the home screen.
 */
data class ReaderSettings(
    val isOutsideClickShowIconsEnabled: Boolean = false,
    val selfShortcutClickable: Boolean = false,
    val allowUninstall: Boolean = false,
    val strings: ReaderStrings = ReaderStrings(),
)

/** The host app's texts by resource id; an id it does not supply reads as empty. */
class ReaderStrings(private val table: Map<Int, String> = emptyMap()) {
    fun get(id: Int): String = table[id].orEmpty()

    /** The same text under the name the dialogs use. */
    fun text(id: Int): String = get(id)
}
