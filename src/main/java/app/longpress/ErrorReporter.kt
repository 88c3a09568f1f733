/*
 * Sends errors to Bugsnag wrapped in a ReportedException and writes a stack trace to Logger2. The
 * wrapper's message holds the caller's note and the original class name. Any Exception raised
 * while reporting is logged rather than thrown.
 */
package app.longpress

import com.bugsnag.android.Bugsnag
import logging.Logger2

object ErrorReporter {

    fun reportError(e: OutOfMemoryError, customMessage: String?) {
        try {
            val originalErrorClass: String = e.javaClass.toString()

            // Without a custom message, the text falls back to the error's own message or a fixed
            // placeholder, and the class name is left out.
            val fullMessage: String = if (customMessage != null) {
                "Info: $customMessage\n-- Original Error: $originalErrorClass --"
            } else {
                e.message ?: "Custom Exception - no message found"
            }

            val wrappedException = ReportedException(
                message = fullMessage,
                cause = Exception(e.message),
            )
            Bugsnag.notify(wrappedException)
            Logger2.instance.log(e.stackTraceToString())
        } catch (loggingError: Exception) {
            Logger2.instance.logError(loggingError)
        }
    }

    fun reportException(customMessage: String?, e: Exception) {
        try {
            val originalExceptionClass: String = e.javaClass.toString()

            val fullMessage: String = if (customMessage != null) {
                "Info: $customMessage\n-- Original Exception: $originalExceptionClass --"
            } else {
                e.message ?: "Custom Exception - no message found"
            }

            val wrappedException = ReportedException(
                message = fullMessage,
                cause = e,
            )
            Bugsnag.notify(wrappedException)
            // This logs the wrapper's trace, which includes the original exception as its cause.
            Logger2.instance.log(wrappedException.stackTraceToString())
        } catch (loggingError: Exception) {
            Logger2.instance.logError(loggingError)
        }
    }
}
