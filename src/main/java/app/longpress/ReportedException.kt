/*
 * Exception carrying a message and a required cause; ErrorReporter wraps errors in it.
 */
package app.longpress

class ReportedException(message: String, cause: Throwable) : Exception(message, cause)
