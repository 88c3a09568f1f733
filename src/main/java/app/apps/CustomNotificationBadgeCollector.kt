package app.apps

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty custom notification badge.
 */
class CustomNotificationBadgeCollector(
    private val collector: FlowCollector<Any?>
) {
    /**
     * Emits a single null and returns.
     */
    suspend fun run() {
        collector.emit(null)
    }
}
