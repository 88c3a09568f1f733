/*
 * Feeds a channel flow, filled by a repository-backed producer, into the collector that updates
 * appsState; suspends until the flow completes.
 */
package app.hotseat

import app.apps.HotseatAppsProducer
import kotlinx.coroutines.flow.channelFlow

class GetHotseatAppsCoroutine(private val viewModel: HotseatViewModel) {
    suspend fun getHotseatApps() {
        channelFlow { HotseatAppsProducer(viewModel.repository).produce(this) }
            .collect(GetHotseatAppsCollector(viewModel))
    }
}
