package app.home3

import androidx.lifecycle.viewModelScope
import app.widgets.WidgetHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun initWidgetActions(viewModel: HomeScreenViewModel) {
    // Shared handler state is assigned before collecting starts, so it is in place for the first
    // emission.
    WidgetHandler.widgetsRepository = viewModel.widgetsRepository
    WidgetHandler.config = viewModel.tinyDbRepository
    WidgetHandler.WidgetState.state = viewModel.mutableAppEntries
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.widgetsRepository.getWidgets().collect { widgets ->
            viewModel.mutableAppEntries.value = widgets
            // Runs on each emission until isSetup returns true. After that, emissions only refresh
            // mutableAppEntries.
            if (WidgetHandler.isInitializedFlow.value.not()) {
                WidgetHandler.isInitialWidgetsDbCollected = true
                WidgetHandler.isInitializedFlow.value = WidgetHandler.isSetup("finishSetup")
            }
        }
    }
}
