/*
 * Creates the shared app state and trackers, and attach wires them to an Application by
 * registering activity callbacks and a foreground listener. Once an application is set, later
 * attach calls return early.
 */
package app.core

import android.app.Application
import app.util.ComposeHelpers
import config.ConfigStore
import java.util.concurrent.atomic.AtomicReference
import events.EventSink
import lifecycle.ActivityCallbacks
import lifecycle.ActivityTracker

class SdkCore {
  val state =
    StateHolder().apply {
      this.value =
        AtomicReference(
          AppState(NetworkType.UNKNOWN, null, ComposeHelpers.isAppForeground(null))
        )
    }

  var config: CustomNotifBadge = ConfigStore()
  var application: Application? = null

  private val dao = CustomNotifBadgeDao()
  private val eventSink = EventSink(config, state)
  val lifecycleTracker = ActivityLevel(dao, eventSink)
  val sessionTracker = EventImportance2()
  val activityCallbacks = ActivityCallbacks(dao, eventSink, lifecycleTracker, sessionTracker)

  fun attach(app: Application) {
    if (application != null) return

    application = app

    app.registerActivityLifecycleCallbacks(activityCallbacks)

    // Lock-free update of the foreground flag in the shared attributes
    ActivityTracker.listeners.add { fg ->
      while (true) {
        val attributes = state.value.get()
        val updated = attributes.copy(foreground = fg)
        // If the flag already has the new value, the loop ends without writing.
        if (attributes == updated) break
        // A failed compareAndSet means another thread replaced the state first, so the loop
        // rereads it and applies the flag again.
        if (state.value.compareAndSet(attributes, updated)) break
      }
    }
  }
}
