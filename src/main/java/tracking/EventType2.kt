/*
 * Event categories used as the type of a TrackingEvent.
 */
package tracking

enum class EventType2 {
    Impression,
    Click,
    Search,
    Error,
    Push,
    Crash,
    System,
    Record
}
