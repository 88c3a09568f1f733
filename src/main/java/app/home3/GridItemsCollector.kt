/*
 * Keeps mutableWidgets in step with stored apps and widgets. Once both flows have emitted, each
 * later emission publishes a merged list with widgets first.
 */
package app.home3

import kotlinx.coroutines.flow.combine

/**
 * Suspends for as long as the collected flows keep emitting.
 */
internal suspend fun getHomeScreenGridItems(viewModel: HomeScreenViewModel) {
    val appFlow = viewModel.repository.getHomeScreenApps()
    val widgetFlow = viewModel.widgetsRepository.getWidgets()
    appFlow.combine(widgetFlow) { installedApps, widgets ->
        widgets + installedApps
    }.collect {
        viewModel.mutableWidgets.value = it
    }
}
