/*
 * Severity levels declared from lowest to highest, used as a TrackingEvent's importance.
 */
package tracking

enum class LogLevel {
    Trace,
    Debug,
    Info,
    Warn,
    Error,
    Fatal
}
