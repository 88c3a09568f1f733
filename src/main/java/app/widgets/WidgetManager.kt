package app.widgets

/** The launcher's widget manager under the name that the package receiver imports. */
typealias WidgetManager = widgets.WidgetManager
