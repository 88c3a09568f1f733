package app.inbox.screen

import androidx.compose.runtime.MutableState
import app.messages.model.MessengerThread
import app.messages.model.ThreadWithUnreadCount

/**
 * Sets the flag and stores the thread of the given result.
 */
class SetStateFromResult(
    private val result: ThreadWithUnreadCount,
    private val loadingState: MutableState<Boolean>,
    private val resultState: MutableState<MessengerThread?>
) : (MessengerThread) -> Unit {

    /**
     * Set the flag and store the result's thread.
     */
    override fun invoke(it: MessengerThread) {
        loadingState.value = true
        resultState.value = result.messengerThread
    }
}
