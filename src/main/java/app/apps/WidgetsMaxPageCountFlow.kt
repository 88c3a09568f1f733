/*
 * Counterpart of AppsMaxPageCountFlow for widget pages. Each collect subscribes upstream afresh
 * and maps null to 0, so MaxPageCountCombiner receives non-null counts, for example null becomes
 * 0.
 */
package app.apps

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the upstream page count, with a missing count as 0.
 */
class WidgetsMaxPageCountFlow(
    private val upstream: Flow<Int?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(WidgetsMaxPageCountCollector(collector))
    }

    private inner class WidgetsMaxPageCountCollector(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            collector.emit(value ?: 0)
        }
    }
}
