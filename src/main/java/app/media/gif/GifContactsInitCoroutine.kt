/*
 * Requests recent contacts and groups once per guard state: the shared flag is checked and set
 * before the event is sent, so any later run with the same state only logs.
 */
package app.media.gif

import androidx.compose.runtime.MutableState
import app.media.gif2.ContactViewModel
import gif.search.ContactAction
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

class GifContactsInitCoroutine(
    @JvmField
    val viewModel: ContactViewModel,
    @JvmField
    val initialized: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!initialized.value) {
            initialized.value = true
            Logger2.log("Getting recent contacts and groups for full screen gif screen")
            viewModel.onEvent(ContactAction.GetRecentContactsAndGroups)
        } else {
            Logger2.log("Contacts already initialized for full screen gif screen")
        }
    }
}
