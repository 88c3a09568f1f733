/*
 * Sends a plain-text body to a list of contacts through MessageTransaction, with the device's own
 * number as sender, after the same permission and line-number checks the MMS path uses. The body
 * is split with SmsManager only to decide whether recipients are kept, and the payload carries the
 * whole body.
 */
package app.gif

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat.checkSelfPermission
import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.sms.MessageTransaction
import app.sms.MmsPayloadHolder
import logging.Logger
import tracking.AnalyticsEvents
import tracking.Tracking
import java.util.regex.Pattern

object SmsSender {
    // Sends a text-only message through the transaction
    suspend fun sendSms(
        context: Context,
        body: String,
        recipients: List<Contact>?,
        simSubscriptionId: Int,
        transaction: MessageTransaction,
        delivery: Boolean
    ): MessengerThread? {
        Logger.info("sendSms")
        val smsManager = SmsManager.getDefault()
        var messagesList: List<String>
        try {
            // divideMessage splits the body into parts that each fit one SMS. If it throws
            // SecurityException, the error is reported and the whole body counts as a single part.
            messagesList = smsManager.divideMessage(body)!!
        } catch (e: SecurityException) {
            Logger.report(e)
            messagesList = listOf(body)
        }

        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Returns null only when all three permissions are denied; any one of them granted is
        // enough to continue.
        if (checkSelfPermission(context, permission.READ_SMS) != PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(context, permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(context, permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val rawPhoneNumber = tm.getLine1Number()
        if (rawPhoneNumber == null) {
            Tracking.trackEvent(AnalyticsEvents.readPhoneNumbersFailFactory("SendSmsMessage"), false)
            return null
        }

        val phoneNumber = Pattern.compile("[()\\-\\s]").matcher(rawPhoneNumber).replaceAll("")
        val addresses = ArrayList<String>()
        if (recipients != null) {
            for (number in recipients) {
                if (TextUtils.isEmpty(number.number())) {
                    continue
                }
                // Addresses are collected only when the split produced at least one part; contacts
                // with a null or empty number are skipped either way.
                if (messagesList.isNotEmpty()) {
                    addresses.add(number.number())
                }
            }
        }
        val mms = MmsPayloadHolder( body, addresses.toTypedArray()).apply { sender = phoneNumber }

        Pattern.compile("[()\\-\\s]").matcher(rawPhoneNumber).replaceAll("")

        // The transaction's result is returned as it is; delivery is passed through and no thread
        // id is given.
        return transaction.sendMessage(mms, simSubscriptionId, delivery = delivery)
    }
}
