/*
 * Makes the home's widgets match a given list. It first checks that the widget handler is set up
 * and removes duplicates from the list. It then removes existing widgets whose position is not in
 * the new list, and adds each new widget in turn. Existing widgets come from the handler's
 * in-memory state, or from the repository when that state is empty. Any Exception raised along the
 * way is caught, logged with the handler's missing setup reasons and reported as an error event
 * rather than thrown to the caller.
 */
package app.widgets

import app.analytics.EventLogger
import app.widgets.AppkitWidgetHandler as WidgetsHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext
import logging.Logger
import app.widgets.HomeWidget

/**
 * Add several widgets to the home, ensuring they are not duplicated
 */
class AddWidgetsToHome(
    private val widgets: List<HomeWidget>
) {

    suspend operator fun invoke() {
        try {
            // Throwing here sends control straight to the catch block, so nothing is removed or
            // added when setup is incomplete.
            if (!WidgetsHandler.isSetUp("addWidgetsToHome")) {
                throw WidgetHandlerNotSetupException()
            }

            // Keeps the first occurrence of each equal widget in order, so [A, A, B] becomes [A,
            // B] and the warning below reports 1 duplicate.
            val distinctWidgets = widgets.distinct()
            // Two different widgets with the same positionKey count once here, so this size falls
            // below distinctWidgets.size; both are still added later.
            val distinctByPositionSize =
                distinctWidgets.distinctBy { homeWidget -> homeWidget.positionKey() }.size

            if (widgets != distinctWidgets) {
                Logger.warn(
                    "AppkitWidgetHandler addWidgetsToHome: FIX DUPLICATE ITEMS -> Problem: Duplicate widgets from passed list. Removed ${widgets.size - distinctWidgets.size} duplicates"
                )
            }

            if (distinctByPositionSize != distinctWidgets.size) {
                Logger.warn(
                    "AppkitWidgetHandler addWidgetsToHome: FIX DUPLICATE POSITIONS -> Problem: Different widgets are sharing the same position in the passed list. Newly added widgets will override existing position."
                )
            }

            // Falls back to the saved widgets when none are currently shown
            val existingWidgets = WidgetsHandler.HomeWidgets.homeWidgets.value.ifEmpty {
                withContext(Dispatchers.IO) {
                    // A null repository yields an empty list through orEmpty, which leads to the
                    // "no saved widgets" branch.
                    WidgetsHandler.widgetsRepository?.load()?.toList()?.distinctBy { it.id }
                }.orEmpty()
            }

            if (existingWidgets.isEmpty()) {
                Logger.debug("AppkitWidgetHandler addWidgetsToHome: no saved widgets in home, skipping additional check")
            } else {
                Logger.debug("AppkitWidgetHandler addWidgetsToHome: there are ${existingWidgets.size} saved widgets in home, doing additional check")

                // Comparison uses position(), not positionKey(). For example, existing widgets at
                // positions 1, 2 and 3 with new widgets at 2 and 4 remove the ones at 1 and 3.
                val allPositions = distinctWidgets.map { it.position() }.toSet()
                val widgetsToRemove = existingWidgets.filter { it.position() !in allPositions }

                if (widgetsToRemove.isNotEmpty()) {
                    Logger.debug("AppkitWidgetHandler addWidgetsToHome: about to remove ${widgetsToRemove.size} widgets that are not part of the new list")
                    // Removals run one at a time, each finishing before the next starts.
                    widgetsToRemove.forEach { widgetToRemovePreviously ->
                        val widgetsRemoved =
                            withContext(Dispatchers.Default) {
                                removeWidgetFromHome(widgetToRemovePreviously)
                            }
                        Logger.debug(
                            "AppkitWidgetHandler addWidgetsToHome: removed $widgetsRemoved widgets that are not part of the new list, " +
                                "id = ${widgetToRemovePreviously.id}, position = ${widgetToRemovePreviously.position()}",
                        )
                    }
                }
            }

            Logger.debug(
                "AppkitWidgetHandler addWidgetsToHome: requesting to add ${distinctWidgets.size} distinct widgets to home, " +
                    "original list size = ${widgets.size}. Will call addWidgetToHome " +
                    "for each now and check if widgets already exists.",
            )

            // Adds happen after all removals, in list order, each awaited before the next.
            distinctWidgets.forEach { widgetToAdd ->
                withContext(Dispatchers.Default) {
                    AddWidgetCoroutine(widgetToAdd)
                }
            }

        } catch (e: Exception) {
            // This also catches failures from loading, removing and adding, not only the setup
            // check.
            Logger.error(e, "AppkitWidgetHandler Error adding widgets to home screen: Missing = ${WidgetsHandler.missingSetupReasons()}")
            EventLogger.logError(
                "appkit_widget_handler_add_widget_error",
                WidgetsHandler.missingSetupReasons()
            )
        }
    }
}
