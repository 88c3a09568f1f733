package app.inbox.screen

import androidx.compose.runtime.MutableState
import app.messages.model.MessengerThread
import app.messages.model.ThreadWithUnreadCount

/**
 * Sets the flag and stores the contact of the given result.
 */
class SetStateFromResult(
    private val result: ThreadWithUnreadCount,
    private val loadingState: MutableState<Boolean>,
    private val resultState: MutableState<MessengerThread?>
) : (MessengerThread) -> Unit {

    /**
     * Set the flag and store the result's contact.
     */
    override fun invoke(it: MessengerThread) {
        // The flag becomes true even if the result's contact is null, so readers must handle a
        // null thread.
        loadingState.value = true
        resultState.value = result.messageContact
    }
}
