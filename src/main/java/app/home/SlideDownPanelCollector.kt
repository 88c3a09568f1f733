/*
 * Emits NoNavigation on the view model's navigation events flow, suspending for as long as emit
 * does.
 */
package app.home

internal class SlideDownPanelCollector(
    private val viewModel: HomeMainViewModel,
) {
    suspend fun collect() {
        viewModel.navigationEventsFlow.emit(HomeEvent.NoNavigation)
    }
}
