/*
 * Turns the view model's index and enabled values and the pager's page offset fraction into
 * visibility flags for a callback. collect snapshots each value as a flow, merges the three into
 * one Triple and passes every Triple to ThresholdCollector, which applies the threshold and the
 * search check.
 */
package app.drawer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.barcode.AppDrawerViewModel
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Collects the index, enabled flag and scroll position states from the view model and pager state
 * and triggers visibility updates whenever they change.
 */
class AllAppsStateCollector(
    private val viewModel: AppDrawerViewModel,
    private val listState: PagerState,
    private val onVisibilityChange: (Boolean) -> Unit,
    private val searchActive: MutableState<Boolean>
) {
    suspend fun collect() {
        val indexFlow = snapshotFlow { viewModel.index }
        val enabledFlow = snapshotFlow { viewModel.enabled }
        val velocityFlow = snapshotFlow { listState.currentPageOffsetFraction }

        // combine emits only once every source has produced a value, then again whenever any one
        // of them changes.
        val combinedState = combine(indexFlow, enabledFlow) { index, enabled ->
            index to enabled
        }.combine(velocityFlow) { (index, enabled), velocity ->
            Triple(index, enabled, velocity)
        }

        combinedState.collect(ThresholdCollector(onVisibilityChange, searchActive))
    }

    private class ThresholdCollector(
        private val onChange: (Boolean) -> Unit,
        private val searchActive: MutableState<Boolean>
    ) : FlowCollector<Triple<Int, Boolean, Float>> {
        override suspend fun emit(value: Triple<Int, Boolean, Float>) {
            val (index, enabled, velocity) = value
            // While search is active, nothing is reported for any incoming value.
            if (!searchActive.value) {
                // From index 20 on, the result follows whether the pager is offset
                val fullySeen = index >= 20 && enabled
                // Example: index 25, enabled, offset -0.3 reports true; offset 0 reports false;
                // index 5 reports true whatever the offset.
                val isScrolling = abs(velocity) > 0f
                if (fullySeen) {
                    onChange(isScrolling)
                } else {
                    onChange(true)
                }
            }
        }
    }
}
