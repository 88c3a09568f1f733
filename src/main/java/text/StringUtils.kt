package text

/** String helpers MmsMessageListener calls in static form. */
object StringUtils {
    fun substringAfter(text: String, delimiter: String): String = text.substringAfter(delimiter)

    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
