package app.media

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a message time given as epoch millis text; text that is not a number is returned as is. */
fun formatTimestamp(time: String): String {
    val millis = time.toLongOrNull() ?: return time
    return SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(Date(millis))
}
