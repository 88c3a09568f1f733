/*
 * Zero-argument action that hands the callback an OpenThread event carrying the nav controller and
 * the item's thread id.
 */
package app.inbox.screen

import androidx.navigation.NavHostController
import app.messages.model.ThreadWithUnreadCount
import app.sms.inbox.ThreadEvent

class GifSelectFunction(
    private val callback: (ThreadEvent) -> Unit,
    private val controller: NavHostController,
    private val gifResult: ThreadWithUnreadCount
) : () -> Unit {

    override fun invoke() {
        callback(ThreadEvent.OpenThread(controller, gifResult.messengerThread.threadId))
    }
}
