/*
 * Runs on a background thread to send a multipart SMS only if its stored message row still exists.
 * It queries the provider for the row's id; if the row is gone, the send is skipped and logged.
 */
package app.sms

import android.app.PendingIntent
import android.net.Uri
import android.telephony.SmsManager
import logging.Logger

class DelayedSmsSender(
    private val owner: MessageTransaction,
    private val uri: Uri?,
    private val smsManager: SmsManager,
    private val address: String,
    private val parts: ArrayList<String>,
    private val sentIntents: ArrayList<PendingIntent>,
    private val deliveryIntents: ArrayList<PendingIntent>
) : Runnable {
    override fun run() {
        try {
            Thread.sleep(0L)
        } catch (unused: java.lang.Exception) {
        }
        // uri must be non-null, or !! throws before any query. Only the _id column is read because
        // existence is all that is checked.
        val cursorQuery = this.owner.context.contentResolver
            .query(this.uri!!, arrayOf("_id"), null, null, null)
        // A null cursor or no first row both mean the message was removed, so nothing is sent. Any
        // cursor that was opened is closed first.
        if (cursorQuery == null || !cursorQuery.moveToFirst()) {
            cursorQuery?.close()
            Logger.info("sendDelayedSms() -> message not sent after delay, no longer exists")
            return
        }
        cursorQuery.close()
        Logger.info("sendDelayedSms() -> message sent after delay")
        // Send failures are logged and swallowed, so run() returns normally.
        try {
            this.smsManager.sendMultipartTextMessage(
                this.address, null as String?, this.parts, this.sentIntents, this.deliveryIntents
            )
        } catch (e: java.lang.Exception) {
            Logger.error(e)
        }
    }
}
