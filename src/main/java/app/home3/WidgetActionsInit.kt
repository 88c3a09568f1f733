/*
 * Points the shared widget handler at this view model's widget repository, storage and entry
 * state. It then copies every widget-list emission into mutableAppEntries on the IO dispatcher.
 */
package app.home3

import androidx.lifecycle.viewModelScope
import app.widgets.AppkitWidgetHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun initWidgetActions(viewModel: HomeScreenViewModel) {
    AppkitWidgetHandler.widgetsRepository = viewModel.widgetsRepository
    AppkitWidgetHandler.storage = viewModel.tinyDbRepository
    // These assignments run before the collecting coroutine is launched.
    AppkitWidgetHandler.HomeWidgets.homeWidgets = viewModel.mutableAppEntries
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.widgetsRepository.getWidgets().collect { widgets ->
            viewModel.mutableAppEntries.value = widgets
            // While initializedFlow is still false, each emission marks the initial widgets
            // collection as done and sets the flag from isSetup("finishSetup"). Once the flag is
            // true, this step is skipped.
            if (AppkitWidgetHandler.initializedFlow.value.not()) {
                AppkitWidgetHandler.isInitialWidgetsDbCollected = true
                AppkitWidgetHandler.initializedFlow.value = AppkitWidgetHandler.isSetup("finishSetup")
            }
        }
    }
}
