package app.hotseat

import app.apps.HotseatAppsProducer
import kotlinx.coroutines.flow.flow

class GetHotseatAppsCoroutine(private val viewModel: HotseatViewModel) {
    /**
     * Suspends while the producer runs. Each emitted list goes to the collector.
     */
    suspend fun getHotseatApps() {
        flow(HotseatAppsProducer(viewModel.repository))
            .collect(GetHotseatAppsCollector(viewModel))
    }
}
