package app.widgets

import app.model.HomeWidget
import kotlinx.coroutines.flow.toList

internal suspend fun invalidateUniqueHomeWidgets(): List<HomeWidget> {
    // Throws if the repository is null. Waits for the flow to complete, and the first widget per
    // id wins.
    return AppkitWidgetsHandler.widgetsRepository!!
        .widgets()
        .toList()
        .distinctBy { it.id }
}
