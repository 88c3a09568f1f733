/*
 * Restoring the thread clears the enabled flag on its row through the DAO.
 */
package inbox.viewmodel

import app.sms.inbox.ThreadEvent

suspend fun RecycleBinViewModel.restoreThread(event: ThreadEvent.RestoreThread) {
    messagesRepo.messageDao.setEnabled(event.thread.threadId, false)
}
