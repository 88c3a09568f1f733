/*
 * Holds one tracked event as a value; its source, parameter map and map values may each be null.
 */
package tracking

import java.util.HashMap

data class TrackingEvent(val eventName: String,
                 val eventType: EventType2,
                 val eventImportance: LogLevel,
                 val eventActivityLevel: ActivityLevel,
                 val eventSource: String?,
                 val params: Map<String, Any?>?)
