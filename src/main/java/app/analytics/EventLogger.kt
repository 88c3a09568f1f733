package app.analytics

/** Error events under the name and forms that the package receiver and AddWidgetsToHome call; a code leads the error message. */
object EventLogger {
    fun logError(code: Int, eventName: String, eventSource: String, errorMessage: String) =
        AppKitEventLogger.logError(eventName, eventSource, "$code: $errorMessage")

    fun logError(eventName: String, errorMessage: String) = AppKitEventLogger.logError(eventName, errorMessage = errorMessage)
}
