/*
 * Collects every home widget from the repository and keeps the first one per id. It throws if no
 * repository is set.
 */
package app.widgets

import app.widgets.HomeWidget
import kotlinx.coroutines.flow.toList

internal suspend fun invalidateUniqueHomeWidgets(): List<HomeWidget> {
    return AppkitWidgetHandler.widgetsRepository!!
        .widgets()
        .toList()
        .distinctBy { it.id }
}
