/*
 * Event categories; the logger sends the Impression, Click, Error and System kinds.
 */
package app.analytics

enum class EventType2 {
    Impression,
    Click,
    Search,
    Error,
    Push,
    Crash,
    System
}
