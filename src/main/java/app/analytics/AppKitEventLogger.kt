/*
 * Builds analytics events and fans them out to registered listeners. Each log method starts from a
 * fresh map of build and device details and merges in the caller's parameters. It fixes the type,
 * importance and activity level for its kind, then passes the event to dispatch. The short
 * overloads forward to these methods. Dispatch delivers each event to whichever registered
 * listeners implement AppKitEventListener.
 */
package app.analytics

import app.longpress.CallbackRegistry
import logging.Logger2
import java.util.HashMap

object AppKitEventLogger {

    /**
     * A new map is built on every call, so callers can add to it without touching other events;
     * the Build values are read from the running device.
     */
    fun baseParams(): HashMap<String, String> = hashMapOf(
        "appKitLauncherVersion" to "1.3.6-beta-4",
        "osApiLevel" to android.os.Build.VERSION.SDK_INT.toString(),
        "device" to android.os.Build.DEVICE,
        "deviceModel" to android.os.Build.MODEL,
        "deviceBrand" to android.os.Build.BRAND,
        "originatedFrom" to "AppKitLauncher"
    )

    fun logClick(
        eventName: String,
        eventSource: String? = null,
        params: HashMap<String, String>? = null
    ) {
        val finalParams = baseParams()
        // putAll runs after the base map is built, so a caller key such as "device" replaces the
        // device value.
        if (params != null) finalParams.putAll(params)
        dispatch(AppKitEvent(
            eventName = eventName,
            eventType = EventType2.Click,
            eventImportance = EventImportance2.Info,
            eventActivityLevel = EventActivityLevel2.Active,
            eventSource = eventSource,
            params = finalParams
        ))
    }

    fun logImpression(
        eventName: String,
        eventSource: String? = null,
        params: HashMap<String, String>? = null
    ) {
        val finalParams = baseParams()
        if (params != null) finalParams.putAll(params)
        dispatch(AppKitEvent(
            eventName = eventName,
            eventType = EventType2.Impression,
            eventImportance = EventImportance2.Info,
            eventActivityLevel = EventActivityLevel2.Passive,
            eventSource = eventSource,
            params = finalParams
        ))
    }

    fun logError(
        eventName: String,
        eventSource: String? = null,
        errorMessage: String? = null
    ) {
        val finalParams = baseParams()
        // A null message is stored as an empty string, so the key is present on every error event.
        finalParams["error_message"] = errorMessage ?: ""
        dispatch(AppKitEvent(
            eventName = eventName,
            eventType = EventType2.Error,
            eventImportance = EventImportance2.Error,
            eventActivityLevel = EventActivityLevel2.Passive,
            eventSource = eventSource,
            params = finalParams
        ))
    }

    fun logSystem(
        eventName: String,
        eventSource: String? = null,
        params: HashMap<String, String>? = null
    ) {
        val finalParams = baseParams()
        if (params != null) finalParams.putAll(params)
        dispatch(AppKitEvent(
            eventName = eventName,
            eventType = EventType2.System,
            eventImportance = EventImportance2.Info,
            eventActivityLevel = EventActivityLevel2.Passive,
            eventSource = eventSource,
            params = finalParams
        ))
    }

    // The forms the home screen toggle's continuation calls: by event and screen, and an error
    // with its code, which goes first in the message.
    fun logClick(name: String, screen: String?) = logClick(eventName = name, eventSource = screen)

    fun logSystem(name: String, screen: String?) = logSystem(eventName = name, eventSource = screen)

    /**
     * For code 404 and a null message, the text becomes "404: ".
     */
    fun logError(code: Int, eventName: String, eventSource: String?, errorMessage: String?) =
        logError(eventName, eventSource, "$code: ${errorMessage.orEmpty()}")

    // A plain named event, sent as a system event.
    fun logEvent(eventName: String, eventParams: Map<String, String>? = null) =
        logSystem(eventName, params = eventParams?.let { HashMap(it) })

    /**
     * Sent as a passive impression with the duration in milliseconds as text, so 1500 becomes
     * "1500".
     */
    fun logDuration(durationMs: Long, eventName: String) {
        logImpression(
            eventName = eventName,
            params = hashMapOf("duration" to durationMs.toString())
        )
    }

    fun dispatch(event: AppKitEvent) {
        try {
            // Listeners are matched by type on each call. A listener that throws stops the
            // remaining listeners and skips the debug line, and the catch logs the exception
            // instead of rethrowing it.
            CallbackRegistry.listeners.filterIsInstance<AppKitEventListener>().forEach { listener ->
                listener.onEvent(event)
            }
            Logger2.instance.debug("Event logged :: $event")
        } catch (e: Exception) {
            Logger2.instance.error(e)
        }
    }
}
