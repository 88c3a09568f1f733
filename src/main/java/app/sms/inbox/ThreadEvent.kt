package app.sms.inbox

import androidx.navigation.NavHostController
import app.messages.model.MessengerThread

/** Events of a thread row: open it, or (recycle bin) delete or restore it. */
sealed interface ThreadEvent {
    data class OpenThread(val navHost: NavHostController, val threadId: Int) : ThreadEvent
    data class DeleteThread(val thread: MessengerThread) : ThreadEvent
    data class RestoreThread(val thread: MessengerThread) : ThreadEvent
}
