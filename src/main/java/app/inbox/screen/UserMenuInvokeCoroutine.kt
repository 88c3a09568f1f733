package app.inbox.screen

import app.state.EventState
import kotlinx.coroutines.CoroutineScope

/**
 * Sets [EventState.pending] when the user menu screen starts.
 */
class UserMenuInvokeCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the shared flag is set. Nothing here clears it again when the screen leaves.
        EventState.pending = true
    }
}
