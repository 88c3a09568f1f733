package app.analytics

/** Error events under the name and form that the package receiver calls; the code leads the error message. */
object EventLogger {
    fun logError(code: Int, eventName: String, eventSource: String, errorMessage: String) =
        AppKitEventLogger.logError(eventName, eventSource, "$code: $errorMessage")
}
