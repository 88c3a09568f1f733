/*
 * After a three-second pause, runs a "backup" provider sync when no sync is running and the
 * message table is empty.
 */
package inbox.viewmodel

import app.main.EventBus
import app.datastore.PreferenceKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull

suspend fun SmsInboxViewModel.detectEmptyInbox() {
    delay(3000)
    val messageCount = messageDao.getCount()
    if (EventBus.syncing.value || messageCount != 0) return
    val openCnt =
        dataStore.observeKey(PreferenceKeys.openCount).firstOrNull() ?: 0
    if (openCnt > 1) {
        val context = application.applicationContext
        contentProviderSync.sync(context, "backup")
    }
}
