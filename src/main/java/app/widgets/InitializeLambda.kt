package app.widgets

import android.content.Context
import logging.Logger
import app.model.WidgetRegistry
import app.ui.ActionDispatcher

internal suspend fun AppkitWidgetHandler.initialize(context: Context, clientWidgets: List<AvailableWidget>) {
    preInitializationCleanup(context, true)

    // distinct() compares whole objects, so two different objects with the same id both pass. The
    // later one, from the registry, replaces the client entry.
    for (widget in (clientWidgets + WidgetRegistry.widgets.value).distinct()) {
        val availableWidgets = AppkitWidgetHandler.AvailableWidgets.availableWidgets
        val id = widget.id
        val foundExisting = availableWidgets.value.firstOrNull { it.id == id } != null
        val availableSizeBefore = availableWidgets.value.size
        if (foundExisting) {
            // Replace the existing entry with the same id
            availableWidgets.value = availableWidgets.value.filter { it.id != id }
            availableWidgets.value = availableWidgets.value + widget
        } else {
            availableWidgets.value = availableWidgets.value + widget
        }
        val availableSizeAfter = availableWidgets.value.size
        Logger.info("AppkitWidgetHandler addToAvailableWidgets: id = $id, foundExisting = $foundExisting, availableSizeBefore = $availableSizeBefore, availableSizeAfter = $availableSizeAfter")
    }

    // Runs once, after every widget has been merged.
    invalidateWidgets(ActionDispatcher(this, 9))
    Logger.info("AppkitWidgetHandler initialize: ${clientWidgets.size} available client widgets, available AppKit widgets: ${WidgetRegistry.widgets.value.size}, total available: ${AppkitWidgetHandler.AvailableWidgets.availableWidgets.value.size}")
}
