/*
 * Mirrors each app kit event to crash reporting as a log breadcrumb carrying its source, then
 * forwards the event to tracking on a background coroutine.
 */
package app.callbacks

import app.analytics.AppKitEvent
import app.analytics.AppKitEventListener
import logging.Logger2
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.pelnevan.sms.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.trackAppKitEvent

class AppKitBreadcrumbListener : AppKitEventListener {
  override fun onEvent(event: AppKitEvent) {
    // Only leave a breadcrumb once the crash reporter has a client.
    if (Bugsnag.isStarted()) {
      val message = event.eventName
      Logger2.logger.log("Leaving breadcrumb for app kit event: $message")
      val metadata = mapOf("source" to event.eventSource)
      Bugsnag.getClient().leaveBreadcrumb(message, metadata, BreadcrumbType.LOG)
    }

    // Tracking runs whether or not the crash reporter has started. The context is null when no
    // application instance is set.
    val context = AppConfiguration.messengerApplication?.applicationContext
    CoroutineScope(Dispatchers.IO).launch {
      trackAppKitEvent(context, event)
    }
  }
}
