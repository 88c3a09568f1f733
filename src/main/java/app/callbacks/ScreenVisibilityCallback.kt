/*
 * Tracks the swipe screen's visibility. Showing it sets the shared screenShown flag, activates the
 * inbox state, sends tracking events and starts a new session id. Dismissing reverses each of
 * these.
 */
package app.callbacks

import android.content.Context
import app.home.HomeScreen
import logging.Logger2
import app.longpress.LongPressActions
import app.main.ActivationState
import app.main.EventBus
import app.navigation.Route
import session.SessionHolder
import com.pelnevan.sms.MainActivity
import tracking.Tracking2
import tracking.TrackingEvents
import java.util.UUID

class ScreenVisibilityCallback(private val context: Context) : LongPressActions {
  override fun onAction(source: String?) {
    // A null or blank source only sends the user home. Nothing is marked shown or tracked.
    if (source.isNullOrBlank()) {
      HomeScreen.navigateHome(context as MainActivity, isDefault = false)
      return
    }
    Logger2.logger.log("Screen was shown from source $source")
    Callbacks.screenShown = true
    EventBus.updateInboxScreenState(ActivationState.ACTIVE)
    // The inbox shown event fires only when the current default address equals the inbox route.
    // The swipe shown event fires for every non-blank source.
    val currentAddress = EventBus.defaultAddress
    if (currentAddress == Route.Inbox.route) {
      Logger2.logger.log("Inbox Screen was shown from source $source")
      Tracking2.trackEvent(event = TrackingEvents.inboxShown(source, hashMapOf()), false)
    }
    Tracking2.trackEvent(event = TrackingEvents.rightSwipeShown(source, hashMapOf()), false)
    // A new id for every time the screen is shown.
    SessionHolder.sessionId = UUID.randomUUID()
  }

  override fun onDismiss() {
    Logger2.logger.log("Screen was hidden")
    Callbacks.screenShown = false
    EventBus.updateInboxScreenState(ActivationState.INACTIVE)
    Tracking2.trackEventSilently(TrackingEvents.rightSwipeHidden)
    // After this, no session id exists until the next onAction with a non-blank source.
    SessionHolder.sessionId = null
  }
}
