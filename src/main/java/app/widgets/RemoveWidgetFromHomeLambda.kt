/*
 * Removes one home widget through the repository and returns how many entries were removed. Only a
 * nonzero count frees the widget's grid cells and logs an impression. A missing repository yields
 * 0. Any exception is logged and reported with the missing setup reasons, and the function also
 * returns 0.
 */
package app.widgets

import app.analytics.AppKitEventLogger
import logging.Logger
import app.widgets.HomeWidget

internal suspend fun removeWidgetFromHome(widget: HomeWidget): Int {
    try {
        // The position is computed inside the try block, so a failure here also ends in the catch
        // and returns 0.
        val position = widget.toWidgetPosition()
        if (!AppkitWidgetHandler.isSetup("removeWidgetFromHome")) {
            throw WidgetHandlerNotSetupException()
        } else {
            val repository = AppkitWidgetHandler.widgetsRepository
            val removed: Int
            if (repository != null) {
                removed = repository.remove(widget.id, position)
            } else {
                removed = 0
            }

            Logger.info("AppkitWidgetHandler removeWidgetFromHome: removed $removed widgets, id = ${widget.id}, position = $position")
            if (removed > 0) {
                AppkitWidgetHandler.occupiedCellsHandler.removeOccupiedCells(position)
                AppKitEventLogger.logImpression("appkit_remove_widget_from_home_screen")
            }
            return removed
        }
    } catch (e: java.lang.Exception) {
        Logger.error(e, "AppkitWidgetHandler Error removing widget from home screen: Missing = ${AppkitWidgetHandler.missingSetupReasons()}")
        AppKitEventLogger.logError(
            "appkit_widget_handler_remove_widget_error",
            errorMessage = AppkitWidgetHandler.missingSetupReasons()
        )
    }

    return 0
}
