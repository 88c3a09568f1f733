/*
 * Activity level on each event; the logger sets Active for clicks and Passive otherwise.
 */
package app.analytics

enum class EventActivityLevel2 {
    Active,
    Passive,
    Unknown
}
