package app.inbox.screen

import app.main.EventBus
import app.main.UpdateBackFromInboxTriggerAction
import kotlin.random.Random
import kotlinx.coroutines.launch

internal fun requestSyncMessages() {
    // Each trigger carries a new random value.
    val requestId = Random.nextInt()
    // The launch is fire-and-forget on the bus scope; the caller never waits for the trigger.
    EventBus.ioScope.launch(block = UpdateBackFromInboxTriggerAction(requestId))
}
