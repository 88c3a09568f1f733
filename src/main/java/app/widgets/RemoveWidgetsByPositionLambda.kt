package app.widgets

import logging.Logger

/**
 * Deletes every widget at one page, row and column from the repository, then frees the grid cells
 * of the matching in-memory home widgets. It returns the deleted count, or 0 when the repository
 * is null or an error is caught. Cancellation is rethrown.
 */
internal suspend fun removeWidgetsByPosition(pageIndex: Int, row: Int, column: Int): Int {
    try {
        if (!AppkitWidgetHandler.isSetup("removeWidgetsFromHomeByPosition")) {
            throw WidgetHandlerNotSetupException()
        } else {
            val repository = AppkitWidgetHandler.widgetsRepository
            val removed: Int
            if (repository != null) {
                removed = repository.removeWidgetsByPosition(pageIndex, row, column)
            } else {
                removed = 0
            }

            Logger.info("AppkitWidgetHandler removeWidgetsFromHomeByPosition: deleted $removed widgets, pageIndex = $pageIndex, row = $row, column = $column")
            if (removed > 0) {
                // Widgets match only when all three coordinates are equal. For example, a widget
                // at page 0, row 2, column 1 does not match a request for page 0, row 2, column 0.
                val matchingWidgets = AppkitWidgetHandler.HomeWidgets.homeWidgets.value.filter {
                    it.pageIndex == pageIndex && it.row == row && it.column == column
                }

                // If no in-memory widget matches, no cells are freed, even when the repository
                // reported deletions.
                val positions = if (matchingWidgets.isEmpty()) {
                    null
                } else {
                    AppkitWidgetHandler.widgetPositions(ArrayList(matchingWidgets))
                }

                Logger.info("AppkitWidgetHandler removeWidgetsFromHomeByPosition: pageIndex = $pageIndex, row = $row, column = $column")
                // Free the cells that were occupied by the removed widgets
                positions?.forEach {
                    AppkitWidgetHandler.occupiedCellsHandler.removeOccupiedCells(it)
                }
            }

            return removed
        }
    } catch (e: java.util.concurrent.CancellationException) {
        throw e
    } catch (e: java.lang.Exception) {
        Logger.error(e, "AppkitWidgetHandler Error removing widgets by position: Missing = ${AppkitWidgetHandler.missingSetupReasons()}")
        return 0
    }
}
