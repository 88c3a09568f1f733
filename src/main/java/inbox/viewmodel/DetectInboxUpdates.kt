/*
 * Turns each emission of the message count into a refresh bump on the view model, and suspends for
 * as long as the count flow keeps emitting. While EventBus.syncing is true, the first emission
 * bumps at once, and every emission also queues a lazy bump that a two-second timer may start.
 * When not syncing, each emission bumps directly.
 */
package inbox.viewmodel

import app.main.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun detectInboxUpdates(viewModel: SmsInboxViewModel, scope: CoroutineScope) {
    var delayedJob: Job? = null
    var firstRun = true
    var lastRun = 0L
    viewModel.messageDao.observeCount().collect {
        if (EventBus.syncing.value) {
            if (firstRun) {
                viewModel.bumpRefreshCount()
                firstRun = false
            }
            // debounce: the latest lazy refresh is started after 2 s, at most once per 1.9 s
            delayedJob = scope.launch(start = CoroutineStart.LAZY) {
                viewModel.bumpRefreshCount()
            }
            CoroutineScope(Dispatchers.IO).launch {
                delay(2000)
                // A timer only starts whichever job delayedJob holds when it fires. For example,
                // after a start at t=4000, a timer firing at t=5000 skips because 4000 is not
                // below 3100.
                if (lastRun < System.currentTimeMillis() - 1900) {
                    delayedJob?.start()
                    lastRun = System.currentTimeMillis()
                }
            }
        } else {
            viewModel.bumpRefreshCount()
        }
    }
}
