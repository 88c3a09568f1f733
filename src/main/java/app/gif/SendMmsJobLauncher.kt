/*
 * Runs each queued suspend action on the IO dispatcher, one after another.
 */
package app.gif

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SendMmsJobLauncher(private val actionList: List<suspend () -> Unit>) {


    suspend fun CoroutineScope.launchActions() {
        // Each join waits for its job to finish, so the actions run in list order and never
        // overlap.
        actionList.forEach { action ->

            launch(Dispatchers.IO) {

                action()
            }.join()

        }
    }
}
