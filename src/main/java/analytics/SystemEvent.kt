package analytics

import app.analytics.AppKitEventLogger

/** A named system event with its properties, sent through AppKitEventLogger. */
fun logSystem(eventName: String, properties: Map<String, String>) =
    AppKitEventLogger.logSystem(eventName, params = HashMap(properties))
