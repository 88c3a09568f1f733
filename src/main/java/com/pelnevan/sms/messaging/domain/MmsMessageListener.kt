package com.pelnevan.sms.messaging.domain

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import app.data.dao.ItemDao
import app.datastore.PreferencesDataStore
import app.messages.model.NotificationMessage
import app.notifications.MessengerNotificationManager
import app.sms.ContentProviderSync
import com.pelnevan.sms.messaging.data.MessageDatabase
import androidx.core.content.ContextCompat as PermissionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import com.klinker.android.send_message.MmsReceivedReceiver as FossMessageReceiver

open class MmsMessageListener : FossMessageReceiver() {

    /**
     * Assigned in onMessageReceived from MessageDatabase rather than injected, so it is unset
     * until the first message arrives.
     */
    lateinit var messageDao: ItemDao
    lateinit var messengerNotificationManager: MessengerNotificationManager

    @SuppressLint("Range")
    private fun getSenderAddress(context: Context, uri: Uri): String? {
        val messageId = uri.toString().substringAfter("content://mms/inbox/")
        val addressUri = Uri.parse("content://mms/$messageId/addr")
        val selection = "msg_id=$messageId"

        context.applicationContext.contentResolver.query(addressUri, null, selection, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Only the first addr row is returned; the provider's row order decides which
                // address that is.
                return cursor.getString(cursor.getColumnIndex("address"))
            }
        }
        return null
    }

    @SuppressLint("Range")
    private fun getOtherAddresses(context: Context, uri: Uri): List<String> {
        val addresses = mutableListOf<String>()
        val messageId = uri.toString().substringAfter("content://mms/inbox/")
        val addressUri = Uri.parse("content://mms/$messageId/addr")
        val selection = "msg_id=$messageId"


        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Falls back to "" when line1Number is null or reading it needs a permission the app
        // lacks.
        val ownNumber = try {
            telephonyManager.line1Number ?: ""
        } catch (se: SecurityException) {
            Logger.warn("No permission to get phone number!")
            ""
        }

        context.applicationContext.contentResolver.query(addressUri, null, selection, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val address = cursor.getString(cursor.getColumnIndex("address"))
                // The match is a case-sensitive substring test: with own number "5551234", the
                // address "+15551234" is dropped.
                if (!address.contains(ownNumber, false)) { // Filter out own number
                    addresses.add(address)
                }
            }
        }

        return addresses.toList()
    }


    @SuppressLint("Range")
    private fun getAttachmentUri(context: Context, uri: Uri): Uri? {
        val messageId = uri.toString().substringAfter("content://mms/inbox/")
        val selection = "mid=$messageId"

        val partUri = Uri.parse("content://mms/part")

        context.applicationContext.contentResolver.query(partUri, null, selection, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val contentType = cursor.getString(cursor.getColumnIndex("ct"))
                    // Parts are scanned in cursor order, skipping the SMIL layout part. The first
                    // part whose ct is one of the listed image, video or vCard types wins, so a
                    // message with only text/plain parts gives null.
                    if (contentType != "application/smil") {
                        when (contentType) {
                            "image/jpeg", "image/bmp", "image/gif", "image/jpg", "image/png", "image/*",
                            "video/mp4", "video/3gpp", "video/*",
                            "text/x-vCard" -> {

                                val partId = cursor.getString(cursor.getColumnIndex("_id"))
                                return Uri.parse("content://mms/part/$partId")
                            }
                        }
                    }
                } while (cursor.moveToNext())
            }
        }
        return null
    }

    @SuppressLint("Range")
    private fun getContentType(context: Context, uri: Uri): String? {
        val mmsId = uri.toString().substringAfter("content://mms/inbox/")
        val selection = "mid=$mmsId"

        val partUri = Uri.parse("content://mms/part")

        context.applicationContext.contentResolver.query(partUri, null, selection, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // Returns the type of the first non-SMIL part, whether text or media.
                    val contentType: String = cursor.getString(cursor.getColumnIndex("ct"))
                    if (contentType != "application/smil") {
                        return contentType
                    }
                } while (cursor.moveToNext())
            }
        }
        return null
    }

    private fun getContactName(context: Context, phoneNumber: String): String {
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

        var contactName = ""
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // Each matching row overwrites contactName, so the last row's display name is
                    // returned, or "" when nothing matches.
                    contactName = cursor.getString(0)
                } while (cursor.moveToNext())
            }
        }
        return contactName
    }

    private fun getMessageText(context: Context, uri: Uri): String? {
        val messageId = uri.toString().substringAfter("content://mms/inbox/")
        val selection = "mid=$messageId"
        val partUri = Uri.parse("content://mms/part")

        var text: String? = null
        context.applicationContext.contentResolver.query(partUri, null, selection, null, null).use { cursor ->
            if (cursor!!.moveToFirst()) {
                do {
                    // Every part row is read and overwrites text, so the result comes from the
                    // last part in cursor order.
                    text = cursor.getString(cursor.getColumnIndexOrThrow("text"))
                } while (cursor.moveToNext())
            }
        }
        return text
    }



    /**
     * Library errors are only logged at debug level; no state changes.
     */
    override fun onError(context: Context, msg: String?) {
        Logger.debug(msg)
    }

    override fun onMessageReceived(context: Context, uri: Uri) {
        val messageDatabase = MessageDatabase.getInstance(context)
        this.messageDao = messageDatabase.messageDao()
        val contentProviderSync = ContentProviderSync(context, messageDao)
        val preferencesDataStore = PreferencesDataStore(context)
        // Nothing is cached between messages; every call builds fresh instances.
        messengerNotificationManager = MessengerNotificationManager(context, contentProviderSync, preferencesDataStore)

        Logger.info("MMS Received")

        try {
            val intent = Intent()
            intent.setPackage(context.packageName)
            // setPackage limits delivery of this broadcast to receivers inside this app.
            intent.action = "com.pelnevan.chatting.homescreen.action.MMS_RECEIVED"
            context.applicationContext.sendBroadcast(intent)

            val contentType = getContentType(context, uri)
            // When no non-SMIL part exists, the !! throws and the outer catch ends handling before
            // anything is saved. The two halves are used only for logging.
            val (contentMain, contentSub) = contentType?.split("/")!!
            Logger.info(
                "$contentMain, $contentSub"
            )

            val sender = getSenderAddress(context, uri)

            Logger.info(
                sender.toString()
            )

            val attachmentUri = getAttachmentUri(context, uri)
            Logger.info(
                "MMS Attachment Uri: $attachmentUri"
            )

            // Text is looked up only when no listed media attachment exists; otherwise the
            // notification body is "".
            val messageText = if (attachmentUri == null) getMessageText(context, uri) else ""

            val id = uri.toString().substringAfter("content://mms/inbox/")

            val others = getOtherAddresses(context, uri).toMutableList()

            // Without READ_SMS phoneNumber is "", and "".contains(it) is false for any non-empty
            // address, so nothing is removed below.
            val phoneNumber = if (PermissionHelper.checkSelfPermission(context, android.Manifest.permission.READ_SMS)
                == PackageManager.PERMISSION_GRANTED) {

                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                telephonyManager?.line1Number
            } else ""

            if (phoneNumber != null) {
                others.removeIf {
                    phoneNumber.contains(it, false)
                }
            }

            // Without a thread id, nothing is saved or notified.
            val threadId = getThreadId(context, uri)
            if (threadId != null) {
                val senderId = ContentProviderSync.getSenderId(context, threadId)

                val mmsList = ContentProviderSync.getMmsParts(context.contentResolver, id)
                // Each part is saved as its own row under the same message id, stamped with the
                // time it is saved. All saves are skipped when sender is null.
                val saved = CoroutineScope(Dispatchers.IO).launch {
                    delay(2000)
                    mmsList.forEachIndexed { _, mms ->

                        if ( sender != null) {
                            contentProviderSync.saveMessage(
                                context, threadId, id, "mms", sender, senderId,
                                mms.body, mms.attachmentUri, mms.attachmentType, System.currentTimeMillis()
                            )
                        }
                    }
                }

                var foregroundAppContext: Boolean = false
                // When no addr row exists, sender!! throws here and the catch stops the method
                // before the notify coroutine starts. The save coroutine has already been launched
                // by then.
                val contactName: String = getContactName(context, sender!!)
                CoroutineScope(Dispatchers.IO).launch {
                    // This uses the same 2000 ms delay as the save, then waits for the save, so
                    // the thread that a new sender's message makes is there to notify when the
                    // latest entry is read.
                    delay(2000)
                    saved.join()
                    // The entry read here links the notification to the thread's most recent
                    // stored message.
                    val messageEntity = messageDao.findLatestEntry(threadId)

                    // No notification is posted when the thread has no stored entry or the text
                    // lookup gave null.
                    if (messageEntity != null && messageText != null) {
                        val notificationMessage = NotificationMessage(
                            sender, messageText,
                            System.currentTimeMillis(), contactName, attachmentUri,
                            messageEntity,
                        )


                        if (!foregroundAppContext)
                            messengerNotificationManager.notifyMessage(
                                notificationMessage
                            )
                    }
                }

            }

        } catch (ex: Exception) {
            // Any failure above is only printed; the broadcast already sent is not undone.
            ex.printStackTrace()
        }
    }

    companion object {
        private fun getThreadId(context: Context, uri: Uri): Int? {
            val messageId = uri.toString().substringAfter("content://mms/inbox/")
            val threadUri = Uri.parse("content://mms/$messageId")
            context.applicationContext.contentResolver.query(
                threadUri, arrayOf(
                    "thread_id"
                ), null, null, null
            )
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        return cursor.getInt(cursor.getColumnIndexOrThrow("thread_id"))
                    }
                }
            return null
        }
    }

}
