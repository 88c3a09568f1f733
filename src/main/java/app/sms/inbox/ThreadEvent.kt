package app.sms.inbox

import androidx.navigation.NavHostController
import app.messages.model.MessengerThread

/** What the recycle bin screen asks for: open, delete or restore a thread. */
sealed interface ThreadEvent {
    data class OpenThread(val navHost: NavHostController, val threadId: Int) : ThreadEvent
    data class DeleteThread(val thread: MessengerThread) : ThreadEvent
    data class RestoreThread(val thread: MessengerThread) : ThreadEvent
}
