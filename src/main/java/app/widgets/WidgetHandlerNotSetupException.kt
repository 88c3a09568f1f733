/*
 * Thrown by the remove functions when the handler is not set up, and caught by them.
 */
package app.widgets

internal class WidgetHandlerNotSetupException : java.lang.Exception {
    constructor() : super("AppkitWidgetHandler is not setup. Please call setWidgetCalls() first.")
}
