/*
 * Marks all messages in one thread as read by setting the read column to 1 through the content
 * resolver at the given URI.
 */
package app.gif

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Telephony
import timber.log.Timber

object ThreadReadMarker {
    fun markThreadRead(context: Context, readUri: Uri, threadId: Long) {
        val uri = readUri
        // The thread id is bound as a selection argument instead of being written into the
        // selection text.
        val selection = "thread_id = ?"
        val selectionArgs = arrayOf(threadId.toString())

        val values = ContentValues().apply {
            put(Telephony.Sms.READ, 1)
        }
        // A failed update is logged and swallowed, and the row count is discarded, so callers
        // never learn whether anything changed.
        try {
            context.contentResolver.update(uri, values, selection, selectionArgs)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
