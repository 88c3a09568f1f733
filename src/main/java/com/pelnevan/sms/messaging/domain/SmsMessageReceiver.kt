/*
 * Handles an incoming-SMS broadcast by decoding the PDUs, joining each sender's parts in arrival
 * order and launching one IO coroutine per sender. Each coroutine inserts the message into the
 * system SMS provider, reads back the thread id the provider assigned, and stores the message in
 * the app database through InsertMessageToDatabaseCoroutine. It then looks up the sender's contact
 * name and posts a notification only if the app database holds an entry for that thread. Every
 * coroutine writes the shared threadId field and the stored thread count, so with several senders
 * the last one to finish sets them.
 */
package com.pelnevan.sms.messaging.domain

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Telephony
import android.telephony.SmsMessage
import androidx.core.content.ContextCompat
import com.pelnevan.sms.AppConfiguration
import app.data.dao.ItemDao
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.messages.model.NotificationMessage
import app.notifications.MessengerNotificationManager
import sms.BaseSmsMessageReceiver
import app.sms.ContentProviderSync
import app.sms.InsertMessageToDatabaseCoroutine

class SmsMessageReceiver : BaseSmsMessageReceiver() {
    @Inject
    lateinit var messageDao: ItemDao

    @Inject
    lateinit var contentProviderSync: ContentProviderSync

    @Inject
    lateinit var messengerNotificationManager: MessengerNotificationManager

    /**
     * This is -1 until an inserted message's thread id has been read. It holds the thread id
     * read most recently.
     */
    var threadId: Int = -1

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Other actions, or a broadcast without extras, get only the base class handling.
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION == intent.action && intent.extras != null) {
            // Without a "pdus" extra this is null, smsMessages stays null and no coroutine is
            // launched.
            val pdusObj = intent.extras?.takeIf { it.containsKey("pdus") }?.get("pdus") as Array<*>?

            var smsMessages: HashMap<String?, String?>? = null
            if (pdusObj != null) {
                smsMessages = HashMap(pdusObj.size)
                var currentMessage: SmsMessage?

                val messages = arrayOfNulls<SmsMessage?>(pdusObj.size)

                for (i in pdusObj.indices) {
                    currentMessage = SmsMessage.createFromPdu(pdusObj[i] as ByteArray)
                    messages[i] = currentMessage

                    // Parts are keyed by sender address, so a message split over three PDUs with
                    // bodies "Hel", "lo " and "there" becomes one entry "Hello there". A null
                    // address is a valid HashMap key and its parts are grouped as well.
                    if (!smsMessages.containsKey(currentMessage?.originatingAddress)) {
                        smsMessages[messages[i]?.originatingAddress] = messages[i]?.messageBody
                    } else {
                        val previousParts: String? = smsMessages[currentMessage?.originatingAddress]
                        val msgString = previousParts + messages[i]?.messageBody
                        smsMessages[currentMessage?.originatingAddress] = msgString
                    }
                }
            }

            if (smsMessages != null) {
                for (entry in smsMessages.entries) {
                    // Launch a coroutine for each message
                    CoroutineScope(Dispatchers.IO).launch {
                        val address = entry.key
                        val body = entry.value
                        var entryThreadId = -1

                        // Write content values for message
                        val values = ContentValues().apply {
                            put(Telephony.Sms.ADDRESS, address)
                            put(Telephony.Sms.BODY, body) // Raw string of message body
                            put(Telephony.Sms.TYPE, 1) // Set the message type to received
                        }

                        // Insert into content provider
                        val isIncoming = Telephony.Sms.Intents.SMS_RECEIVED_ACTION == intent.action
                        var messageUri: Uri? = null
                        var insertedId: String? = null

                        if (isIncoming) {
                            messageUri = context.contentResolver.insert(Telephony.Sms.CONTENT_URI, values)
                            insertedId = messageUri?.lastPathSegment
                            val uri = Uri.parse("content://sms")
                            val projection = arrayOf(Telephony.Sms.THREAD_ID)
                            val selection = "${Telephony.Sms._ID} = ?"
                            // If the insert returned no URI, insertedId is null and its text
                            // "null" matches no row, so no thread id is found and the app-database
                            // insert is skipped.
                            val selectionArgs = arrayOf(insertedId.toString())

                            // The provider assigns THREAD_ID on insert, so it has to be read back
                            // through the new row's _ID.
                            val threadId2 = context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    cursor.getLong(cursor.getColumnIndexOrThrow(Telephony.Sms.THREAD_ID))
                                } else {
                                    null
                                }
                            }
                            if (threadId2 != null) {
                                // entryThreadId stays -1 unless this lookup succeeds, and that
                                // value is what findLatestEntry receives below.
                                entryThreadId = threadId2.toInt()
                                threadId = entryThreadId
                                Logger2.instance.debug("Insert received msg [%s] into content provider.", body)
                                val message = ContentProviderSync.getSenderId(context, entryThreadId)

                                run {   // stored before findLatestEntry below looks for its thread
                                    InsertMessageToDatabaseCoroutine(
                                        this@SmsMessageReceiver,
                                        context,
                                        insertedId,
                                        entry,
                                        message,
                                        entryThreadId
                                    )()
                                }
                            }
                        }

                        // "Unknown" remains when the contacts permission is missing, the address
                        // is unusable, no contact matches, or the lookup throws.
                        var contactName: String = "Unknown"

                        val permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)

                        // A null map key becomes the text "null" here, so a sender without an
                        // address skips the contact lookup.
                        val addressValid = !address.toString().isBlank() && "null" != address.toString()

                        if (permissionState == PackageManager.PERMISSION_GRANTED && addressValid) {
                            try {
                                // Look up the sender's display name in the contacts
                                val lookupUri = Uri.withAppendedPath(
                                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                    Uri.encode(address.toString()),
                                )
                                val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

                                // PhoneLookup matches contacts by phone number, and only the first
                                // row's name is used.
                                context.contentResolver.query(lookupUri, projection, null, null, null)?.use { cursor ->
                                    contactName = if (cursor.moveToFirst()) {
                                        cursor.getString(0)
                                    } else {
                                        "Unknown"
                                    }
                                }
                            } catch (e: Exception) {
                                Logger2.instance.error("Failed to lookup contact name: ${e.message}")
                            }
                        }

                        val message = messageDao.findLatestEntry(entryThreadId)

                        // No notification is posted when findLatestEntry finds nothing for
                        // entryThreadId.
                        val notice = message?.let {
                            NotificationMessage(address!!, body!!, System.currentTimeMillis(), contactName, null, it)
                        }

                        if (notice != null) {
                            messengerNotificationManager.notifyMessage(notice)
                        }

                        // This runs for every sender, even when no notification is posted.
                        val threadCount = messageDao.getCount()
                        Logger2.instance.debug("Thread count: $threadCount")
                        AppConfiguration.User.threadCount = threadCount
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val defaultThreadId: Int = 0
    }
}
