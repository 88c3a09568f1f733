/*
 * Deletes a thread from the recycle bin and from the app's local message table, then removes its
 * SMS and MMS from the system providers. The local deletes use threadId, while the provider
 * deletes use originalThreadId. Each provider delete has its own try block, so a failed SMS delete
 * still lets the MMS delete run.
 */
package inbox.viewmodel

import android.net.Uri
import app.sms.inbox.ThreadEvent
import com.pelnevan.sms.messaging.data.MessageDatabase
import timber.log.Timber

suspend fun RecycleBinViewModel.deleteThreadMessages(event: ThreadEvent.DeleteThread) {
    // Positional destructuring relies on the order of the thread type's first two components.
    val (threadId, originalThreadId) = event.thread
    messagesRepo.messageDao.deleteById(threadId)
    val threadIdArg = originalThreadId.toString()
    val context = messageTransaction.context
    // Its messages go with it (no foreign key removes them), so they no longer count as unread.
    MessageDatabase.getInstance(context).openHelper.writableDatabase.delete("message", "thread_id = ?", arrayOf<Any>(threadId))
    try {
        context.contentResolver.delete(Uri.parse("content://sms/"), "thread_id=?", arrayOf(threadIdArg))
        Timber.d("SMS deleted: %s", threadIdArg)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        context.contentResolver.delete(Uri.parse("content://mms/"), "thread_id=?", arrayOf(threadIdArg))
        Timber.d("MMS deleted: %s", threadIdArg)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
