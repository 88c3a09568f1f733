package app.callbacks

import app.analytics.AppKitEvent
import app.analytics.AppKitEventListener
import app.logging.Logger2
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.i_2
import com.pelnevan.sms.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.TrackAppKitEvent

class AppKitBreadcrumbListener : AppKitEventListener {
  override fun onEvent(event: AppKitEvent) {
    // Only leave a breadcrumb once the crash reporter has a client.
    if (i_2.b != null) {
      // The event name becomes the breadcrumb message and its source goes in the metadata.
      val message = event.eventName
      Logger2.logger.log("Leaving breadcrumb for app kit event: $message")
      val metadata = mapOf("source" to event.eventSource)
      i_2.a().b(BreadcrumbType.LOG, message, metadata)
    }

    // May be null if no application is set. Tracking runs on IO, off the caller's thread.
    val context = AppConfiguration.messengerApplication?.applicationContext
    CoroutineScope(Dispatchers.IO).launch {
      TrackAppKitEvent(context, event)
    }
  }
}
