/*
 * Reloads the recent-apps list on the IO dispatcher and offers it to the observer's channel
 * without suspending.
 */
package app.prefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class RecentAppsListenerFlow(
    private val scope: ProducerScope<List<String>>,
    private val storage: TinyDbStorage
) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) { RecentAppsLoader(storage).load() }
        scope.trySend(result)
    }
}
