/*
 * Recomputes the mixed frequent and recent app list on the IO dispatcher and offers it to the
 * observer's channel. trySend never suspends, and a failed send is ignored.
 */
package app.prefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class RecentAndFrequentAppsListenerFlow(
    private val scope: ProducerScope<List<String>>,
    private val storage: TinyDbStorage
) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) { FrequentAppsMixedFetcher(storage).fetch() }
        scope.trySend(result)
    }
}
