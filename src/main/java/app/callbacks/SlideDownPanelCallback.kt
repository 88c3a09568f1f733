/*
 * Reports the slide down panel opening and closing to tracking and to the EventBus panel state.
 * Closing also returns to the home screen.
 */
package app.callbacks

import android.content.Context
import app.home.HomeScreen
import logging.Logger2
import app.longpress.LongPressMenuActions
import app.main.ActivationState
import app.main.EventBus
import com.pelnevan.sms.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tracking.Tracking2
import tracking.TrackingEvents

class SlideDownPanelCallback(private val context: Context) : LongPressMenuActions {
  override fun onAction(source: String?) {
    Logger2.logger.log("Slide down panel screen with source $source")
    Tracking2.trackEvent(event = TrackingEvents.slideDownPanelOpen(source), false)
    EventBus.updateSlidingDownPanelScreenState(ActivationState.ACTIVE)
  }

  override fun onDismiss() {
    Logger2.logger.log("Slide down panel screen was hidden")
    Tracking2.trackEventSilently(TrackingEvents.slideDownPanelClosed)
    EventBus.updateSlidingDownPanelScreenState(ActivationState.INACTIVE)
    // Navigation home waits 50 ms on the main thread after the panel state goes inactive. The cast
    // needs context to be a MainActivity.
    CoroutineScope(Dispatchers.Main).launch {
      delay(50L)
      HomeScreen.navigateHome(context as MainActivity, isDefault = false)
    }
  }
}
