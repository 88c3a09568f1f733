/*
 * Activity level carried by each TrackingEvent, with Unknown for unclassified events.
 */
package tracking

enum class ActivityLevel {
    Active,
    Passive,
    Unknown
}
