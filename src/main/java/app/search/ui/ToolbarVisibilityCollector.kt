/*
 * Flow collector that sets a shared flag from a (scrolling, can scroll back) pair: false only
 * while scrolling with content above, true in every other case.
 */
package app.search.ui

import app.kit.TrueStateHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that updates the shared flag from the scrolling state pair.
 */
object ToolbarVisibilityCollector : FlowCollector<kotlin.Pair<Boolean, Boolean>> {
    override suspend fun emit(value: kotlin.Pair<Boolean, Boolean>) {
        val visibleValue = value.first
        val lockedValue = value.second

        if (visibleValue) {
            if (lockedValue) {
                TrueStateHolder.trueState.value = false
            } else if (!lockedValue) {
                TrueStateHolder.trueState.value = true
            }
        } else {
            // An idle list always yields true, so (false, true) gives true.
            TrueStateHolder.trueState.value = true
        }
    }
}
