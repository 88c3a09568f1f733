/*
 * Severity scale for events; the logger sets Info, or Error for errors.
 */
package app.analytics

enum class EventImportance2 {
    Trace,
    Debug,
    Info,
    Warn,
    Error,
    Fatal
}
