package app.sms

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.provider.Telephony
import android.telephony.SmsManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.receivers.DispatchReceiver
import app.receivers.SmsSentReceiver
import app.messages.model.MessengerThread
import com.pelnevan.sms.messaging.data.MessageDatabase
import java.io.ByteArrayOutputStream
import java.io.File

/** Sends SMS/MMS for the app, with the context it sends from. */
class MessageTransaction(val context: Context) {
    private var requestCode = 0

    /**
     * Text alone goes out as SMS, one per recipient through the provider's outbox; media goes out as one MMS.
     * threadId is the app's thread (callers pass it as their "simSubscriptionId"); storedThreadId null means
     * the message is not in the app's database yet, so an SMS is stored here. Returns the app's thread.
     * delivery asks for an SMS delivery report per part (DispatchReceiver, mode 0). messageId is the stored
     * MMS row that the send's result marks SUCCESS or FAILED.
     */
    fun sendMessage(payload: MmsPayloadHolder, threadId: Int, storedThreadId: Int? = null, delivery: Boolean = false,
                    messageId: Int? = null): MessengerThread? {
        val sync = ContentProviderSync(context, MessageDatabase.getInstance(context).messageDao())
        val thread = storedThreadId ?: threadId.takeIf { it > 0 } ?: sync.getOrCreateThreadId(context, payload.recipients.toList())
        val smsManager = SmsManager.getDefault()
        val images = payload.images.orEmpty().filterNotNull()
        if (payload.parts.isEmpty() && images.isEmpty()) {
            val text = payload.text.orEmpty()
            val parts = smsManager.divideMessage(text)
            val now = System.currentTimeMillis()
            val original = thread?.let { sync.dao.findEntry(it) }?.originalThreadId
            var firstId: String? = null
            for (address in payload.recipients) {
                val values = ContentValues().apply {
                    put(Telephony.Sms.ADDRESS, address)
                    put(Telephony.Sms.BODY, text)
                    put(Telephony.Sms.DATE, now)
                    put(Telephony.Sms.READ, 1)
                    original?.let { put(Telephony.Sms.THREAD_ID, it) }
                }
                val uri = context.contentResolver.insert(Telephony.Sms.Outbox.CONTENT_URI, values)
                val id = uri?.let { ContentUris.parseId(it).toInt() } ?: 0
                if (firstId == null && uri != null) firstId = id.toString()
                val sent = ArrayList(parts.map { resultIntent(SmsSentReceiver(), Intent().putExtra("message_id", id)) })
                val delivered = ArrayList(if (delivery) parts.map { resultIntent(DispatchReceiver(0), Intent()) } else emptyList())
                if (uri != null) DelayedSmsSender(this, uri, smsManager, address, parts, sent, delivered).run()
                else smsManager.sendMultipartTextMessage(address, null, parts, sent, delivered)
            }
            if (storedThreadId == null && thread != null) sync.insertMessage(context, text, date = now, subscriptionId = thread, originalMessageId = firstId)
        } else {
            // The PDU is read by the phone process through the app's FileProvider
            val file = File(context.cacheDir, "send_${System.currentTimeMillis()}.pdu")
            file.writeBytes(sendRequest(payload, images))
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            // The result finds its row by original_message_id (renameById), which an MMS sent from here lacks: the
            // row gets a negative key, which no provider id takes (and never -1, the receiver's "none").
            val key = messageId?.let { -(it + 1) }
            if (messageId != null) MessageDatabase.getInstance(context).openHelper.writableDatabase
                .execSQL("UPDATE message SET original_message_id = ? WHERE message_id = ?", arrayOf<Any>(key.toString(), messageId))
            val sent = sentIntent("com.pelnevan.sms.messaging.receivers.MmsMessageSentReceiver", Intent().putExtra("file_path", file.path)
                .putExtra("message_id", key ?: -1))
            smsManager.sendMultimediaMessage(context, uri, null, null, sent)
        }
        return thread?.let { sync.dao.findEntry(it) }
    }

    private fun sentIntent(receiver: String, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(context, requestCode++, intent.setClassName(context, receiver), PendingIntent.FLAG_IMMUTABLE)

    /** One result for receiver, registered for this request alone: SmsSentReceiver and DispatchReceiver unregister themselves after it. */
    private fun resultIntent(receiver: BroadcastReceiver, intent: Intent): PendingIntent {
        val action = context.packageName + ".SMS_RESULT." + requestCode
        ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        return PendingIntent.getBroadcast(context, requestCode++, intent.setAction(action).setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE)
    }

    /** A minimal m-send-req (WAP-209): the recipients and a multipart/mixed body of the images and parts. */
    private fun sendRequest(payload: MmsPayloadHolder, images: List<Bitmap>): ByteArray {
        val out = ByteArrayOutputStream()
        fun text(s: String) { out.write(s.toByteArray()); out.write(0) }
        fun uintvar(value: Int) {
            var shift = 28
            while (shift > 0 && value shr shift == 0) shift -= 7
            while (shift > 0) { out.write(0x80 or (value shr shift and 0x7F)); shift -= 7 }
            out.write(value and 0x7F)
        }
        out.write(0x8C); out.write(0x80) // X-Mms-Message-Type: m-send-req
        out.write(0x98); text("T" + System.currentTimeMillis()) // X-Mms-Transaction-ID
        out.write(0x8D); out.write(0x92) // X-Mms-MMS-Version: 1.2
        out.write(0x89); out.write(1); out.write(0x81) // From: insert-address-token
        for (recipient in payload.recipients) { out.write(0x97); text("$recipient/TYPE=PLMN") } // To
        out.write(0x84); out.write(0xA3) // Content-Type: application/vnd.wap.multipart.mixed
        val bodies = images.map { bitmap ->
            "image/jpeg" to ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        } + payload.parts.map { it.mimeType to it.bytes }
        uintvar(bodies.size)
        for ((type, data) in bodies) { uintvar(type.length + 1); uintvar(data.size); text(type); out.write(data) }
        return out.toByteArray()
    }
}
