package app.sms

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Telephony
import app.data.dao.ItemDao
import app.main.EventBus
import app.messages.model.Contact
import app.messages.model.DateSeparatorItem
import app.messages.model.Message
import app.messages.model.MessengerThread
import app.messages.model.MmsPart
import app.messages.model.ThreadContact
import com.pelnevan.sms.messaging.data.MessageDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

/** Keeps the message database (dao) in step with the phone's SMS/MMS provider. */
class ContentProviderSync(private val context: Context, val dao: ItemDao) {

    /** In the background, brings every provider thread in: its thread and contacts, newest SMS window and MMS; then reports the sync's end. */
    fun sync(context: Context = this.context, source: String = "inbox") {
        Logger.info("sync from", source)
        CoroutineScope(Dispatchers.IO).launch {
            val uri = Uri.parse("content://mms-sms/conversations?simple=true")
            context.contentResolver.query(uri, arrayOf("recipient_ids"), null, null, null)?.use { c ->
                while (c.moveToNext()) {
                    val numbers = c.getString(0).orEmpty().split(" ").filter { it.isNotEmpty() }.map { recipient ->
                        context.contentResolver.query(Uri.parse("content://mms-sms/canonical-address/$recipient"), null, null, null, null)
                            ?.use { if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("address")) else null }
                    }
                    val threadId = getOrCreateThreadId(context, numbers) ?: continue
                    loadMessageWindow(threadId, 0)
                    loadAttachments(threadId)
                }
            }
            EventBus.syncingState.value = false   // the sync's end: the inbox reloads its list
        }
    }

    /** The app's thread for these numbers, made (with its contacts) from the provider's thread when new; null if the provider gives none. */
    fun getOrCreateThreadId(context: Context, numbers: List<String?>): Int? {
        val addresses = numbers.filterNotNull().toSet()
        val original = runCatching { Telephony.Threads.getOrCreateThreadId(context, addresses).toInt() }.getOrNull() ?: return null
        dao.findLatestEntry(original)?.let { return it.threadId }
        val threadId = dao.insertEntryRow(MessengerThread(original, addresses.joinToString(", "), true, addresses.size > 1)).toInt()
        for (number in addresses) {
            val contactId = dao.getContact(number)?.id ?: dao.insertGroup(Contact(number = number, name = number)).toInt()
            dao.insertJob(ThreadContact(threadId, contactId))
        }
        return threadId
    }

    /** Stores an outgoing message in the app's thread subscriptionId as its last message; returns that thread. */
    fun insertMessage(context: Context, text: String?, mediaUri: String? = null, mimeType: String? = null, date: Long,
                      subscriptionId: Int, originalMessageId: String? = null): MessengerThread? {
        val type = if (mediaUri == null) "sms" else "mms"
        val id = dao.insertBatch(Message(0, originalMessageId, null, type, text, mediaUri, mimeType, subscriptionId, true, date, "SENT", true,
            "PENDING"))
        dao.setOrder(id.toInt(), subscriptionId)
        return dao.findEntry(subscriptionId)
    }

    /** Stores a received message (provider id, sender address) in the app's thread for provider thread threadId, made when new. */
    fun saveMessage(context: Context, threadId: Int, id: String?, type: String, sender: String, senderId: String?, body: String?,
                    attachmentUri: String?, attachmentType: String?, timestamp: Long) {
        val thread = dao.findLatestEntry(threadId)?.threadId ?: getOrCreateThreadId(context, listOf(sender)) ?: return
        val contactId = dao.getContact(sender)?.id ?: senderId?.toIntOrNull()
        val rowId = dao.insertBatch(Message(0, id, contactId, type, body, attachmentUri, attachmentType, thread, false, timestamp,
            "RECEIVED", false, "SUCCESS"))
        dao.setOrder(rowId.toInt(), thread)
    }

    /** Copies window number windowCount (WINDOW messages, newest first) of the thread's provider SMS that the database lacks. */
    suspend fun loadMessageWindow(threadId: Int, windowCount: Int) {
        val original = dao.findEntry(threadId)?.originalThreadId ?: return
        val known = knownMessages(threadId)
        val projection = arrayOf(Telephony.Sms._ID, Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE, Telephony.Sms.TYPE, Telephony.Sms.READ)
        val selection = "${Telephony.Sms.THREAD_ID} = ?"
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, projection, selection, arrayOf(original.toString()), "${Telephony.Sms.DATE} DESC")?.use { c ->
            if (!c.moveToPosition(windowCount * WINDOW)) return@use
            var n = 0
            do {
                val id = c.getString(0)
                if ("sms" to id in known) continue
                val box = c.getInt(4)
                val sent = box != Telephony.Sms.MESSAGE_TYPE_INBOX
                val receipt = if (box == Telephony.Sms.MESSAGE_TYPE_FAILED) "FAILED" else if (sent && box != Telephony.Sms.MESSAGE_TYPE_SENT) "PENDING" else "SUCCESS"
                val contactId = if (sent) null else c.getString(1)?.let { dao.getContact(it)?.id }
                dao.insertBatch(Message(0, id, contactId, "sms", c.getString(2), null, null, threadId, sent, c.getLong(3),
                    if (sent) "SENT" else "RECEIVED", c.getInt(5) != 0, receipt))
            } while (++n < WINDOW && c.moveToNext())
        }
        dao.setOrder(dao.getStatus(threadId), threadId)
    }

    /** Copies the thread's provider MMS that the database lacks, one message per part. */
    suspend fun loadAttachments(threadId: Int) {
        val original = dao.findEntry(threadId)?.originalThreadId ?: return
        val known = knownMessages(threadId)
        val projection = arrayOf(Telephony.Mms._ID, Telephony.Mms.DATE, Telephony.Mms.MESSAGE_BOX, Telephony.Mms.READ)
        context.contentResolver.query(Telephony.Mms.CONTENT_URI, projection, "${Telephony.Mms.THREAD_ID} = ?", arrayOf(original.toString()), null)?.use { c ->
            while (c.moveToNext()) {
                val id = c.getString(0)
                if ("mms" to id in known) continue
                val sent = c.getInt(2) != Telephony.Mms.MESSAGE_BOX_INBOX
                for (part in getMmsParts(context.contentResolver, id)) {
                    // MMS dates are in seconds
                    dao.insertBatch(Message(0, id, null, "mms", part.body, part.attachmentUri, part.attachmentType, threadId, sent,
                        c.getLong(1) * 1000, if (sent) "SENT" else "RECEIVED", c.getInt(3) != 0, "SUCCESS"))
                }
            }
        }
        dao.setOrder(dao.getStatus(threadId), threadId)
    }

    /** Removes the contact's row (and so its thread links) from the app's message database; the phone's contacts are untouched. */
    fun deleteContact(context: Context, contact: Contact) {
        MessageDatabase.getInstance(context).openHelper.writableDatabase.delete("contact", "contact_id = ?", arrayOf(contact.id))
    }

    private suspend fun knownMessages(threadId: Int): Set<Pair<String, String?>> =
        (dao.insertEntry(threadId, Long.MAX_VALUE, Int.MAX_VALUE, 0) as List<*>)
            .map { (it as DateSeparatorItem).message.let { m -> m.type to m.originalMessageId } }.toSet()

    companion object {
        private const val WINDOW = 100

        /** The app's contact id (as text) of the first member of the app thread for provider thread threadId; null if none. */
        fun getSenderId(context: Context, threadId: Int): String? {
            val dao = MessageDatabase.getInstance(context).messageDao()
            val thread = dao.findLatestEntry(threadId) ?: return null
            return dao.getAllFor(thread.threadId).firstOrNull()?.id?.toString()
        }

        /** The parts of MMS id that show: text as body, anything else (but SMIL) as its part URI. */
        fun getMmsParts(resolver: ContentResolver, id: String): List<MmsPart> {
            val parts = ArrayList<MmsPart>()
            val projection = arrayOf(Telephony.Mms.Part._ID, Telephony.Mms.Part.CONTENT_TYPE, Telephony.Mms.Part.TEXT)
            resolver.query(Uri.parse("content://mms/part"), projection, "${Telephony.Mms.Part.MSG_ID} = ?", arrayOf(id), null)?.use { c ->
                while (c.moveToNext()) {
                    val type = c.getString(1) ?: continue
                    if (type == "application/smil") continue
                    parts.add(if (type == "text/plain") MmsPart(type, null, c.getString(2)) else MmsPart(type, "content://mms/part/" + c.getString(0), null))
                }
            }
            return parts
        }
    }
}
