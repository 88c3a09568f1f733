/*
 * Collects hotseat app lists from a flow: each emitted list is logged with the thread name, then
 * replaces the view model's appsState value.
 */
package app.hotseat

import app.apps.HotseatApp
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class GetHotseatAppsCollector(private val viewModel: HotseatViewModel)
    : FlowCollector<List<HotseatApp>> {
    override suspend fun emit(value: List<HotseatApp>) {
        Logger.i(
            "getHotseatApps ${Thread.currentThread().name}" +
                    " collecting $value"
        )
        viewModel.appsState.value = value
    }
}
