package text

/** Formats a value for a log line: its text. */
object NumberFormatter {
    fun format(value: Any?): String = value.toString()
}
