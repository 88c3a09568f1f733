/*
 * Handles the sent-result broadcast for one outgoing SMS. The result code is mapped to a readable
 * status. The message row is then marked SUCCESS or FAILED on a background thread. Finally a
 * sent-status tracking event is emitted and the receiver unregisters itself.
 */
package app.receivers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager
import app.data.dao.ItemDao
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.AnalyticsEvents
import tracking.TrackingApi

@AndroidEntryPoint
class SmsSentReceiver : AnalyticsEvent() {

    @Inject
    lateinit var messageDao: ItemDao

    override fun onReceive(context: Context?, intent: Intent?) {
        // With @AndroidEntryPoint, Hilt injects fields during super.onReceive, so messageDao must
        // not be read before this call.
        super.onReceive(context, intent)
        // Codes not listed here give "No result". Only "Success" counts as success below, so
        // "None" from RESULT_CANCELED marks the row FAILED.
        val smsStatus = when (resultCode) {
            Activity.RESULT_OK -> "Success"
            Activity.RESULT_CANCELED -> "None"
            SmsManager.RESULT_ERROR_GENERIC_FAILURE -> "Error"
            SmsManager.RESULT_ERROR_RADIO_OFF -> "Error: Radio off"
            SmsManager.RESULT_ERROR_NULL_PDU -> "Error: Null PDU"
            SmsManager.RESULT_ERROR_NO_SERVICE -> "Error: No service"
            SmsManager.RESULT_ERROR_LIMIT_EXCEEDED -> "Error: Limit exceeded"
            SmsManager.RESULT_ERROR_FDN_CHECK_FAILURE -> "Error: Fdn check failure"
            SmsManager.RESULT_ERROR_SHORT_CODE_NOT_ALLOWED -> "Error: Short code not allowed"
            SmsManager.RESULT_ERROR_SHORT_CODE_NEVER_ALLOWED -> "Error: Short code never allowed"
            else -> "No result"
        }
        val source = intent?.extras?.getString("source") ?: "chat"
        // getInt yields 0 when extras exist but lack "message_id", so row 0 would be updated. The
        // update is skipped only when the intent or its extras are null.
        val messageId = intent?.extras?.getInt("message_id")

        // launch returns at once, so the event and the unregister call below can run before the
        // DAO write finishes.
        CoroutineScope(Dispatchers.IO).launch {
            if (smsStatus == "Success") {
                messageId?.let {
                    messageDao.renameById(it, "SUCCESS")
                }
            } else {
                messageId?.let {
                    messageDao.renameById(it, "FAILED")
                }
            }
        }

        val params = hashMapOf<String, Any?>(
            "send_status" to smsStatus,
            "message_type" to "sms",
            "result_code" to resultCode.toString()
        )
        TrackingApi.trackEvent(AnalyticsEvents.messageSentStatusFactory(source, params), false)
        // This expects the receiver to have been registered dynamically on this context.
        // Afterwards, later broadcasts are not delivered to it.
        context?.unregisterReceiver(this)
    }
}
