/*
 * Turns impression and system events into YahooEvent records and passes them to the one callback
 * stored on AppkitAds. Each builder layers caller params over a fresh base map, then calls
 * logEvent, which logs at debug level before forwarding.
 */
package com.drasator.tech.yahoo.ads.events

import android.util.Log
import com.drasator.tech.yahoo.ads.AppkitAds
import java.util.HashMap

object EventHandler {

    /**
     * A new map on each call, so merging into it never touches another event's params.
     */
    fun getAppKitParams() = hashMapOf(
        "sdkVersion" to AppkitAds.getVersion(),
        "originatedFrom" to "YahooSdk"
    )

    fun logEvent(event: YahooEvent) {
        try {
            Log.d("EventHandler", "Event logged :: $event")
            // With no callback set this does nothing; anything the callback throws is caught below
            // and logged, never reaching the caller.
            AppkitAds.eventCallback?.onEventLogged(event)
        } catch (e: Exception) {
            Log.e("EventHandler", e.toString())
        }
    }

    internal fun logImpressionEventInternal(
        eventName: String,
        eventSource: String? = null,
        params: HashMap<String, String>? = null
    ) {
        // Caller keys overwrite base keys, so passing originatedFrom=X yields originatedFrom=X in
        // the event.
        val appkitParams = getAppKitParams().apply {
            params?.let {
                putAll(params)
            }
        }
        logEvent(
            YahooEvent(
                eventName,
                EventType.Impression,
                EventImportance.Info,
                EventActivityLevel.Passive,
                eventSource,
                appkitParams
            )
        )
    }

    internal fun logSystemEventInternal(
        eventName: String,
        eventSource: String? = null,
        params: HashMap<String, String>? = null
    ) {
        val appkitParams = getAppKitParams().apply {
            params?.let {
                putAll(params)
            }
        }
        logEvent(
            YahooEvent(
                eventName,
                EventType.System,
                EventImportance.Info,
                EventActivityLevel.Passive,
                eventSource,
                appkitParams
            )
        )
    }
}
