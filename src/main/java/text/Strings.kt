package text

/** File names derived from values. */
object Strings {
    fun fileNameFor(hash: Int, extension: String): String = "$hash$extension"
}
