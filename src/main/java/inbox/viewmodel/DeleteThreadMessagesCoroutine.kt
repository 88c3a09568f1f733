package inbox.viewmodel

import android.net.Uri
import app.sms.inbox.ThreadEvent
import timber.log.Timber

suspend fun RecycleBinViewModel.deleteThreadMessages(event: ThreadEvent.DeleteThread) {
    // The repository delete uses threadId, while the system SMS and MMS providers are addressed by
    // originalThreadId.
    val (threadId, originalThreadId) = event.thread
    messagesRepo.messageDao.deleteById(threadId)
    val threadIdArg = originalThreadId.toString()
    val context = messageTransaction.context
    // Each provider delete has its own guard, so an SMS failure still lets the MMS delete run.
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
