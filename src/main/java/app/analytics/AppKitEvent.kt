/*
 * Immutable record of one analytics event: its name, classification, optional source and string
 * parameters.
 */
package app.analytics

import java.util.HashMap

data class AppKitEvent(
    val eventName: String,
    val eventType: EventType2,
    val eventImportance: EventImportance2,
    val eventActivityLevel: EventActivityLevel2,
    val eventSource: String?,
    val params: HashMap<String, String>
)
