/*
 * Single logged event with its name, category, severity, activity level, optional source and
 * string params.
 */
package com.drasator.tech.yahoo.ads.events

import java.util.HashMap

data class YahooEvent(
    val eventName: String,
    val eventType: EventType,
    val eventImportance: EventImportance,
    val eventActivityLevel: EventActivityLevel,
    var eventSource: String? = null,
    val params: HashMap<String, String> = hashMapOf()
)
