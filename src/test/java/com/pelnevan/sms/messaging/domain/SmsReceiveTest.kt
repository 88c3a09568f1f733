/*
 * Checks the incoming-SMS path. SmsProviderFake records what the app writes to the system SMS
 * store. receiveSms seeds the Room database with a read thread tied to provider thread 5 and to
 * the sender's number, then broadcasts a 3GPP deliver PDU. It returns once a notification is
 * posted or 10 seconds have passed. Each test starts with receiveSms, then checks the stored
 * copies or fires one of the notification's actions, found by its title. Every wait idles the main
 * looper and polls with a 10-second bound.
 */
package com.pelnevan.sms.messaging.domain

import android.app.Application
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import app.main.EventBus
import app.main.ActivationState
import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.messages.model.ThreadContact
import com.android.internal.telephony.ISms
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.messaging.data.MessageDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers

/** The system's SMS provider, which Robolectric lacks: every row lands in thread 5. */
class SmsProviderFake : ContentProvider() {
    val rows = ArrayList<ContentValues>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri { rows.add(values!!); return Uri.parse("content://sms/${rows.size}") }
    /**
     * Every query, whatever its URI or selection, answers thread_id 5, the originalThreadId given
     * to the seeded thread.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf(Telephony.Sms.THREAD_ID)).apply { addRow(arrayOf<Any>(5)) }
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** An SMS broadcast reaches the manifest's receiver: it is stored in the provider and the app's DB, and notified; the notification's action marks it read. */
@RunWith(RobolectricTestRunner::class)
class SmsReceiveTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = MessageDatabase.getInstance(app)
    private val notifications = app.getSystemService(NotificationManager::class.java)!!

    /** Sends "How are you?" from Ann's number as the system does; gives the app thread and the provider. */
    private fun receiveSms(): Pair<Int, SmsProviderFake> {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)   // the manifest's provider, as Android runs it
        val provider = Robolectric.setupContentProvider(SmsProviderFake::class.java, "sms")
        // Runs on IO because Room refuses clearAllTables on the main thread; the block's last
        // value, the new thread's id, becomes thread.
        val thread = runBlocking(Dispatchers.IO) {
            db.clearAllTables()                                          // the DB instance outlives a test
            val dao = db.messageDao()
            val t = dao.insertEntryRow(MessengerThread(originalThreadId = 5, title = "Ann", isRead = true, isGroup = false)).toInt()
            // The contact's number is the PDU's sender, and the ThreadContact row ties it to the
            // thread.
            dao.insertJob(ThreadContact(t, dao.insertGroup(Contact(number = "+31641600986", name = "Ann")).toInt()))
            t
        }
        EventBus.updateInboxScreenState(ActivationState.INACTIVE)   // as MainActivity reports it
        // A GSM deliver PDU from +31641600986: "How are you?"
        val pdu = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07"
            .chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        // Telephony.Sms.Intents.getMessagesFromIntent reads the "pdus" array and the "format"
        // extra, so both must be set.
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 10_000                    // bounded poll: the work runs on IO
        while (notifications.activeNotifications.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(100)
        return thread to provider
    }

    /**
     * Reads the body and is_read of the thread's first message row; with no row, getString throws
     * because moveToFirst's result is not checked.
     */
    private fun storedMessage(thread: Int) =
        db.openHelper.readableDatabase.query("SELECT body, is_read FROM message WHERE thread_id = ?", arrayOf<Any>(thread)).use {
            it.moveToFirst(); listOf(it.getString(0), it.getInt(1))
        }

    @Test
    fun receivedSmsIsStoredAndNotified() {
        val (thread, provider) = receiveSms()
        assertEquals("How are you?", provider.rows.single().getAsString(Telephony.Sms.BODY))
        // The message is stored unread although the thread was seeded with isRead true.
        assertEquals(listOf("How are you?", 0), storedMessage(thread))
        // The one active notification's id is the app's thread id.
        assertEquals(listOf(thread), notifications.activeNotifications.map { it.id })
    }

    @Test
    fun markAsReadFromTheNotificationReadsTheThreadAndClearsIt() {
        val (thread, _) = receiveSms()
        // first throws if no action carries that title, which fails the test.
        val markAsRead = notifications.activeNotifications.single().notification.actions.first { it.title == "Mark as read" }
        markAsRead.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 10_000
        // the main looper runs too: the work posts back to it
        while (storedMessage(thread)[1] == 0 && System.currentTimeMillis() < end) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf("How are you?", 1), storedMessage(thread))
        assertEquals(emptyList<Int>(), notifications.activeNotifications.map { it.id })
    }

    @Test
    fun quickReplyFromTheNotificationSendsTheSmsAndStoresIt() {
        val (thread, _) = receiveSms()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply { setLine1Number("+31600000001"); setIsSmsCapable(true) }   // a phone with its number
        TelephonyManager.disableServiceHandleCaching()   // and an SMS service, which SmsManager.divideMessage asks
        ShadowServiceManager.addBinderService("isms", ISms::class.java, ReflectionHelpers.createNullProxy(ISms::class.java))
        val reply = notifications.activeNotifications.single().notification.actions.first { it.title == "Reply" }
        // RemoteInput.addResultsToIntent takes from the bundle only the keys named by the
        // RemoteInputs' result keys, so "key_text_reply" must match the key the app declared, or
        // the intent carries no text.
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence("key_text_reply", "Fine!") }) }
        // The typed intent is a fill-in: its extras join the PendingIntent's own intent.
        reply.actionIntent.send(app, 0, typed)
        shadowOf(Looper.getMainLooper()).idle()
        val sent = "SELECT body FROM message WHERE thread_id = ? AND is_sent_message = 1"
        fun stored() = db.openHelper.readableDatabase.query(sent, arrayOf<Any>(thread)).use { if (it.moveToFirst()) it.getString(0) else null }
        val end = System.currentTimeMillis() + 10_000
        while (stored() == null && System.currentTimeMillis() < end) Thread.sleep(100)
        // The reply went out through the multipart path; "Fine!" fits in one part, so parts has a
        // single element.
        val sms = shadowOf(SmsManager.getDefault()).lastSentMultipartTextMessageParams
        assertEquals(listOf("+31641600986", "Fine!"), listOf(sms.destinationAddress, sms.parts.single()))
        assertEquals("Fine!", stored())
    }
}
