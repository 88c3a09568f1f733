/*
 * Returns a suspend block for a coroutine effect; the caller-owned MutableState flag decides
 * whether it asks the view model for recent contacts and groups or only logs.
 */
package app.inbox.screen

import androidx.compose.runtime.MutableState
import logging.Logger2
import gif.search.ContactAction
import app.media.gif2.ContactViewModel
import kotlinx.coroutines.CoroutineScope

// Effect body that requests recent contacts and groups only once per screen.
internal fun ContactsInitEffect(
    viewModel: ContactViewModel,
    contactsInitialized: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    if (!contactsInitialized.value) {
        // The flag is set before the event is sent, so a rerun skips the request even while the
        // first one is still running.
        contactsInitialized.value = true
        Logger2.instance.log("Getting recent contacts and groups for user menu screen")
        viewModel.onEvent(ContactAction.GetRecentContactsAndGroups)
    } else {
        Logger2.instance.log("Contacts already initialized for user menu screen")
    }
}
