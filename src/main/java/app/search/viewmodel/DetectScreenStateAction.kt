/*
 * Suspends collecting the sliding-panel screen-state flow, and each time the state arrives as
 * INACTIVE, launches a main-thread job that makes visible the ad unit keyed by the view model's
 * query.
 */
package app.search.viewmodel

import app.main.ActivationState
import app.main.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DetectScreenStateAction(private val viewModel: SearchViewModel) {

    suspend operator fun invoke() {
        EventBus.slidingPanelScreenStateReadOnly.collect(ScreenStateCollector(viewModel))
    }

    private class ScreenStateCollector(
        private val viewModel: SearchViewModel
    ) : FlowCollector<ActivationState?> {

        override suspend fun emit(value: ActivationState?) {
            if (value == ActivationState.INACTIVE) {
                // Read before launching, so the job uses the query as it stood when INACTIVE
                // arrived.
                val adUnitKey = viewModel.query
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.adManager.visibilityController.setVisible(adUnitKey, true)
                }
            }
        }
    }
}
