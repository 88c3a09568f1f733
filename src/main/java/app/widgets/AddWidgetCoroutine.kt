package app.widgets

import app.analytics.AppKitEventLogger
import kotlinx.coroutines.flow.first
import logging.Logger

/**
 * Places [widget] on the home grid: an available widget that does not already stand at its
 * position takes it, and whatever stood there gives way. Returns whether a row was stored.
 */
internal suspend fun AddWidgetCoroutine(widget: HomeWidget): Boolean {
    val repository = AppkitWidgetHandler.widgetsRepository
    if (repository == null || !AppkitWidgetHandler.isSetup("addWidgetToHome")) throw WidgetHandlerNotSetupException()
    if (AppkitWidgetHandler.AvailableWidgets.findWidget(widget.id) == null) {
        Logger.warn("AppkitWidgetHandler addWidgetToHome: no available widget with id = ${widget.id}")
        return false
    }
    val position = widget.position()
    if (repository.getWidgets().first().any { it.id == widget.id && it.position() == position }) return false
    repository.removeWidgetsByPosition(position.page, position.row, position.column)
    repository.add(widget)
    AppkitWidgetHandler.occupiedCellsHandler.addOccupiedCells(position)
    AppKitEventLogger.logImpression("appkit_add_widget_to_home_screen")
    Logger.info("AppkitWidgetHandler addWidgetToHome: id = ${widget.id}, position = $position")
    return true
}
