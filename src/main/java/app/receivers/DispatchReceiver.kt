/*
 * Each instance is fixed to one job at construction. A mode-0 instance is one-shot: it reads the
 * ordered-broadcast result, emits a tracking event and removes itself. Other instances stay
 * registered and write into the shared DeviceStateHolder.hdmiAudioState field.
 */
package app.receivers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import devicesignals.TransactionBlockImpl
import devicestate.DeviceStateHolder
import tracking.AnalyticsEvents
import tracking.TrackingApi

// Mode 0 reports SMS delivery status; any other mode tracks the HDMI audio plug state.
class DispatchReceiver(val mode: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        when(mode) {
            0 -> {
                // resultCode is the code left by the broadcast's sender. Any value other than
                // RESULT_OK, error codes included, is reported as Failed.
                val status = if (resultCode == Activity.RESULT_OK) "Success" else "Failed"
                // When extras are absent or have no "source" key, the event is attributed to
                // "chat".
                val source = intent.extras?.getString("source") ?: "chat"
                val params = hashMapOf<String, Any?>(
                    "delivery_status" to status,
                    "message_type" to "sms"
                )
                TrackingApi.trackEvent(AnalyticsEvents.messageDeliveryStatusFactory(source, params), false)
                // Unregistering makes the receiver fire once. A null context skips this step, and
                // the receiver then stays registered.
                context?.unregisterReceiver(this)
            }
            else -> {
                // Any action other than HDMI_AUDIO_PLUG is ignored.
                when (intent.action) {
                    "android.media.action.HDMI_AUDIO_PLUG" -> DeviceStateHolder.hdmiAudioState = when (intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1)) {
                        // A plug state of 1 maps to UNKNOWN and 0 maps to NOT_DETECTED. The -1
                        // default, or any other value, returns early and leaves the stored state
                        // unchanged.
                        1 -> TransactionBlockImpl.UNKNOWN
                        0 -> TransactionBlockImpl.NOT_DETECTED
                        else -> return
                    }
                }
            }
        }
    }
}
