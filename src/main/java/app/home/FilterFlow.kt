/*
 * Wraps a Boolean flow so that collectors receive only its true values; FilterCollector drops each
 * false.
 */
package app.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FilterCollector(collector))
    }
}
