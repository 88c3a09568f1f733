package app.home

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class FilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Only true reaches the downstream collector. False values are dropped, not forwarded.
        if (value) collector.emit(value as T)
    }
}
