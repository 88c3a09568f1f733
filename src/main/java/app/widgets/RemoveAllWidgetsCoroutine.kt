package app.widgets

import app.analytics.AppKitEventLogger
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns the number of removed rows. Returns 0 when the repository is null or removal throws.
 */
internal suspend fun AppkitWidgetHandler.WidgetRemoval.removeAllWidgetsFromHomeSetupOverride(): Int =
    withContext(Dispatchers.Default) {
        try {
            AppkitWidgetHandler.widgetsRepository?.run {
                val removedAmount = withContext(Dispatchers.IO) {
                    return@withContext removeAll()
                }
                // Occupied cells are cleared only when at least one row was removed.
                if (removedAmount > 0) {
                    AppkitWidgetHandler.occupiedCellsHandler.run {
                        Logger2.logInfo("AppkitWidgetHandler CLEARING OCCUPIED CELLS")
                        occupiedCells.value = emptyMap()
                    }
                    AppKitEventLogger.logImpression("appkit_remove_all_widgets_from_home_screen")
                    Logger2.logInfo(
                        "AppkitWidgetHandler Error removing all widgets " +
                            "from home screen (no setup override): Missing = " +
                            AppkitWidgetHandler.missingSetupReasons(),
                    )
                }
                // Leaves the withContext block with the count. If widgetsRepository is null, run
                // yields null and the block falls through to 0.
                return@withContext removedAmount
            }
        } catch (exception: Exception) {
            val logMessage = "AppkitWidgetHandler Error removing all widgets " +
                "from home screen (no setup override): Missing = ${AppkitWidgetHandler.missingSetupReasons()}"
            Logger2.logException(
                exception,
                logMessage,
            )
            // Repeats the failure in analytics, with the missing setup reasons as detail.
            AppKitEventLogger.logError(
                124,
                "appkit_widget_handler_remove_all_widgets_error",
                AppkitWidgetHandler.missingSetupReasons(),
                null,
            )
        }

        0
    }
