/*
 * Collects inbox screen state events and tears down ads on the main thread each time the screen
 * becomes inactive.
 */
package inbox.viewmodel

import app.main.ActivationState
import app.main.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun SmsInboxViewModel.detectInboxScreenState() {
    EventBus.inboxScreenStateEventsFlow.collect {
        when (it) {
            ActivationState.INACTIVE -> {
                // This new scope has no parent job, so the launch is not cancelled with the view
                // model.
                CoroutineScope(Dispatchers.Main).launch {
                    destroyAds()
                }
            }

            else -> {}
        }
    }
}
