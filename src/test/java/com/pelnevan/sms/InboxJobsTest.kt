/*
 * Exercises the inbox through Robolectric: SMS that arrive as system broadcasts and the
 * notifications they raise, a reply sent from one of them, a cold start into a chat, and the
 * list's pinning, tabs, unread styling, selection, menu sheet and ad request, plus an MMS whose
 * send result arrives. PhoneSmsFake answers the phone's provider queries from static maps that
 * every instance shares. Tests build their data in the app's message database on the IO
 * dispatcher, start MainActivity through a kept controller, then poll the Compose semantics tree
 * until the screen shows what they check. Teardown destroys that activity, unpauses the
 * choreographer and resets the walkthrough flag.
 */
package com.pelnevan.sms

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
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.main.ActivationState
import app.main.EventBus
import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.messages.model.ThreadContact
import app.ads.AdRefreshState
import app.sms.ContentProviderSync
import app.sms.MessageTransaction
import app.sms.MmsPayloadHolder
import com.android.internal.telephony.ISms
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.messaging.data.MessageDatabase
import com.pelnevan.sms.messaging.domain.SmsProviderFake
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The phone's SMS and threads providers (authorities "sms" and "mms-sms"): each sender gets its own thread, 5 and up. */
class PhoneSmsFake : ContentProvider() {
    /**
     * These are static, so the instances registered under both authorities share one set of
     * threads and rows.
     */
    companion object { val threads = LinkedHashMap<String, Int>(); val rows = ArrayList<ContentValues>() }
    /**
     * getOrPut computes the default before inserting: the first new address gets 5 + 0 = 5, the
     * next gets 6, and a repeated address keeps its number.
     */
    private fun thread(address: String) = threads.getOrPut(address) { 5 + threads.size }
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri { rows.add(values!!); return Uri.parse("content://sms/${rows.size}") }
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = when {
        // Thread-id lookup by recipient, as a query on the threads provider's threadID path asks
        // for it.
        uri.authority == "mms-sms" && uri.path == "/threadID" -> MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf<Any>(thread(uri.getQueryParameter("recipient")!!))) }
        // Looks up a message's thread by id: selection argument "1" reads rows[0], takes its
        // address and returns that address's thread; an id with no row throws.
        uri.authority == "sms" && s == "_id = ?" -> MatrixCursor(arrayOf(Telephony.Sms.THREAD_ID)).apply { addRow(arrayOf<Any>(thread(rows[a!![0].toInt() - 1].getAsString(Telephony.Sms.ADDRESS)))) }
        // Any other sms URI ending in a number gets a one-row cursor that echoes that number as
        // _id.
        uri.authority == "sms" && uri.lastPathSegment?.toIntOrNull() != null -> MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!)) }
        else -> null
    }
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** The inbox's jobs: notifications that come and act on their own thread, a chat opened from one, the list that reloads. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class InboxJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    /**
     * Set by the tests that start an activity, so teardown can end it; it stays null otherwise.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun leaveAsFound() {
        // Steps the lifecycle in the order pause, stop, destroy; does nothing when no activity was
        // built.
        controller?.pause()?.stop()?.destroy()
        // One test pauses the choreographer; leaving it paused would stall frames in later tests.
        ShadowChoreographer.setPaused(false)
        setWalkthroughSeen(false)
        idle()
    }

    @Before
    fun resumeCompose() = resumeComposeDispatcher()   // a dispatch the last test's looper reset dropped

    /** An SMS from this number ("How are you?") as the system broadcasts it; waits for its notification. */
    private fun receiveSms(number: String) {
        // A GSM deliver PDU from +3164160098x (x: the number's last digit): "How are you?"
        val pdu = "07911326040000F0040B911346610089F${number.last()}0000208062917314080CC8F71D14969741F977FD07"
            .chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        // Counting first means a notification still showing from an earlier SMS does not satisfy
        // the wait.
        val before = notifications.activeNotifications.size
        // The pdus and format extras are what the platform's SMS_RECEIVED broadcast carries and
        // what Telephony.Sms.Intents.getMessagesFromIntent reads.
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
        idle { notifications.activeNotifications.size > before }
    }

    /** A fresh process with the phone's providers and an empty message database. */
    private fun freshProcess() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // The same class serves both authorities; its shared companion maps tie thread ids to
        // message rows across the two.
        Robolectric.setupContentProvider(PhoneSmsFake::class.java, "sms")
        Robolectric.setupContentProvider(PhoneSmsFake::class.java, "mms-sms")
        // Room rejects clearAllTables on the main thread, hence the IO dispatcher.
        runBlocking(Dispatchers.IO) { MessageDatabase.getInstance(app).clearAllTables() }
    }

    @Test
    fun smsFromANewNumberInAFreshProcessIsNotified() {
        freshProcess()   // nothing reports the inbox's state: no activity has run
        receiveSms("+31641600986")
        // single fails if the SMS raised no notification or more than one.
        val posted = notifications.activeNotifications.single()
        val thread = MessageDatabase.getInstance(app).openHelper.readableDatabase
            .query("SELECT thread_id FROM message WHERE body = 'How are you?'").use { it.moveToFirst(); it.getInt(0) }
        // The notification's id must equal the thread id the message was stored under.
        assertEquals(thread, posted.id)
    }

    @Test
    fun replyOnTheOlderOfTwoNotificationsGoesToItsOwnContact() {
        freshProcess()
        receiveSms("+31641600986")
        // Kept before the second SMS arrives, so its id marks the older notification.
        val ann = notifications.activeNotifications.single()
        receiveSms("+31641600987")
        // A line number and SMS capability make the device able to send; service handle caching is
        // turned off so that the isms binder registered next, a proxy answering with defaults, is
        // the one found.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply { setLine1Number("+31600000001"); setIsSmsCapable(true) }
        TelephonyManager.disableServiceHandleCaching()
        ShadowServiceManager.addBinderService("isms", ISms::class.java, ReflectionHelpers.createNullProxy(ISms::class.java))
        val reply = notifications.activeNotifications.first { it.id == ann.id }.notification.actions.first { it.title == "Reply" }
        // The typed text goes under the key_text_reply result key, which must match the reply
        // action's RemoteInput for the app to read it.
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence("key_text_reply", "Fine!") }) }
        // Sends the action's PendingIntent with the typed result filled in, as the system does
        // when a reply is submitted.
        reply.actionIntent.send(app, 0, typed)
        val sms = shadowOf(SmsManager.getDefault())
        // The shadow SmsManager records the last multipart send; the wait ends once one is
        // recorded.
        idle { sms.lastSentMultipartTextMessageParams != null }
        assertEquals("+31641600986", sms.lastSentMultipartTextMessageParams.destinationAddress)
    }

    /** Ann's thread holds "How are you?"; the app is the default SMS app with its permissions; the walkthrough is seen. */
    private fun annsThread(): Int {
        becomeDefaultSmsApp()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        Robolectric.setupContentProvider(SmsProviderFake::class.java, "sms")
        return runBlocking(Dispatchers.IO) {
            val dao = MessageDatabase.getInstance(app).also { it.clearAllTables() }.messageDao()
            // The originalThreadId 5 matches the provider thread id passed to saveMessage below.
            val t = dao.insertEntryRow(MessengerThread(originalThreadId = 5, title = "Ann", isRead = false, isGroup = false)).toInt()
            dao.insertJob(ThreadContact(t, dao.insertGroup(Contact(number = "+31641600986", name = "Ann")).toInt()))
            // This timestamp is later than the second thread's message in openInbox, so this
            // thread sorts first.
            ContentProviderSync(app, dao).saveMessage(app, 5, "1", "sms", "+31641600986", null, "How are you?", null, null, 1_700_000_000_000)
            t
        }
    }

    /** Runs the main looper with its clock moving, as frames and delays pass on a device. */
    private fun pass(millis: Long) {
        // Steps the clock in 16 ms frames: 3_000 ms gives 187 steps, or 2_992 ms, because integer
        // division drops the remainder.
        repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        idle()
    }

    @Test
    fun coldStartFromANotificationShowsItsChat() {
        val thread = annsThread()
        // What MessengerNotificationManager's content intent carries for Ann's thread.
        val intent = Intent(app, MainActivity::class.java).putExtra("from_message_notification", true)
            .putExtra("destination", "chat?thread_id=$thread&from_destination=notification")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        // Send appears once the chat screen is composed.
        idle { "Send" in composeTexts(activity) }
        pass(3_000)
        idle { EventBus.inboxScreenState == ActivationState.ACTIVE }   // the messenger's page reports itself shown
        assertEquals(ActivationState.ACTIVE, EventBus.inboxScreenState)
        // Checks that the Send node's left edge lies within the window's width.
        val x = node(activity, "Send").positionInWindow.x   // on the page in view, not beside it
        assertTrue("$x", x >= 0f && x < activity.window.decorView.width)
        assertTrue("How are you?" in composeTexts(activity))
    }

    /** Ann's thread and, older, Bob's (a group when [bobIsGroup]); the messenger's page shows the inbox. */
    private fun openInbox(bobIsGroup: Boolean = false): MainActivity {
        annsThread()
        runBlocking(Dispatchers.IO) {
            val dao = MessageDatabase.getInstance(app).messageDao()
            // Its message is older than the first thread's and is marked read, so this thread sits
            // below and shows no unread count.
            val t = dao.insertEntryRow(MessengerThread(originalThreadId = 6, title = "Bob", isRead = true, isGroup = bobIsGroup)).toInt()
            dao.insertJob(ThreadContact(t, dao.insertGroup(Contact(number = "+31641600987", name = "Bob")).toInt()))
            ContentProviderSync(app, dao).saveMessage(app, 6, "2", "sms", "+31641600987", null, "See you", null, null, 1_600_000_000_000)
            // Raw SQL marks this thread's messages read, so only the first thread has an unread
            // message.
            MessageDatabase.getInstance(app).openHelper.writableDatabase.execSQL("UPDATE message SET is_read = 1 WHERE thread_id = ?", arrayOf<Any>(t))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().also { controller = it }.get()
        idle { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null } }
        // The first horizontally scrolling node is taken as the pager; index 0 brings the
        // messenger's page into view.
        composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(0)
        idle { "Ann" in composeTexts(activity) && "Bob" in composeTexts(activity) }
        return activity
    }

    private fun act(n: androidx.compose.ui.semantics.SemanticsNode, key: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
        // Walks from the node up through its parents to the nearest one holding the action, so a
        // tap on a text lands on its clickable row; first throws if no ancestor has it.
        generateSequence(n) { it.parent }.first { key in it.config }.config[key].action!!()
    }


    /**
     * A smaller top means higher on screen.
     */
    private fun top(activity: MainActivity, text: String) = node(activity, text).boundsInWindow.top

    @Test
    fun pinningMovesAThreadUpOnScreen() {
        val activity = openInbox()
        // Before pinning, the thread with the newer message is listed first.
        assertTrue(top(activity, "Ann") < top(activity, "Bob"))
        act(node(activity, "Bob"), SemanticsActions.OnLongClick)
        idle { shownTexts(activity).count { it == "1" } == 2 }   // the selection bar's count beside Ann's unread count
        // In the bar found by its count text, index 2 is the pin button.
        act(barButtons(activity, "1")[2])   // back, mark unread, pin, delete
        // Pinning the older thread must lift it above the newer one.
        idle { top(activity, "Bob") < top(activity, "Ann") }
        assertTrue(composeTexts(activity).toString(), top(activity, "Bob") < top(activity, "Ann"))
    }

    @Test
    fun openingTheInboxAsksForItsNativeAds() {
        AdRefreshState.lastRefreshMillis = 0L   // no request yet in this process
        openInbox()
        idle { AdRefreshState.lastRefreshMillis > 0L }
        assertTrue(AdRefreshState.lastRefreshMillis > 0L)   // RefreshAds fetched (the stand-ins answer no fill)
    }

    /** Runs the main looper frame by frame until [until] holds (bounded, 10 s): the sheet's spinner never lets it idle. */
    private fun frames(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The do-while runs at least one frame even if the condition already holds; the sleep
        // gives background work time between frames.
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun theDailyAdFreeCardsAdIsNotAvailableUnderTheStandIn() {
        val activity = openInbox()
        act(barButtons(activity, "Inbox").first())   // the menu
        idle { "Daily ad-free" in composeTexts(activity) }
        ShadowChoreographer.setPaused(true)   // frames only as the clock moves
        act(node(activity, "Daily ad-free"))
        // The sheet's button shows only after frames pass, and its spinner would keep idle() from
        // ending.
        frames { dialogNode("Watch Ad") != null }
        act(dialogNode("Watch Ad")!!)
        frames { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Ad not available, try again later", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTabFiltersTheInbox() {
        // The second thread is a group, so the Groups tab should keep it and drop the other.
        val activity = openInbox(bobIsGroup = true)
        act(node(activity, "Groups"))
        idle { "Ann" !in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Ann" !in composeTexts(activity) && "Bob" in composeTexts(activity))
    }

    @Test
    fun anUnreadRowLooksUnread() {
        val activity = openInbox()
        // GetTextLayoutResult fills the list with the text's layout; single fails unless there is
        // exactly one, and the weight is read from its input style.
        fun weight(text: String) = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
            .also { node(activity, text).config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.fontWeight
        assertEquals(androidx.compose.ui.text.font.FontWeight.Bold, weight("Ann"))   // one unread message
        // Lighter than Bold means a lower weight; a null weight fails the !! check.
        assertTrue(weight("Bob")!! < androidx.compose.ui.text.font.FontWeight.Bold)
        assertTrue(composeTexts(activity).toString(), "1" in composeTexts(activity))   // its count
    }

    @Test
    fun aTapInSelectionModeTogglesTheSelection() {
        val activity = openInbox()
        act(node(activity, "Bob"), SemanticsActions.OnLongClick)
        idle { shownTexts(activity).count { it == "1" } == 2 }   // the bar's count beside Ann's unread count
        act(node(activity, "Bob"))
        // After the second tap, only the unread count's "1" remains, because the selection is
        // cleared.
        idle { shownTexts(activity).count { it == "1" } == 1 }
        assertEquals(composeTexts(activity).toString(), 1, shownTexts(activity).count { it == "1" })
        assertTrue("Send" !in composeTexts(activity))   // no chat opened
    }

    @Test
    fun aSentMmsLeavesPendingWhenItsResultComes() {
        val db = MessageDatabase.getInstance(app)
        val thread = runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            db.messageDao().insertEntryRow(MessengerThread(originalThreadId = 5, title = "Ann", isRead = true, isGroup = false)).toInt()
        }
        // As MessageSender stores a picture and queues its send.
        val stored = runBlocking(Dispatchers.IO) { ContentProviderSync(app, db.messageDao()).insertMessage(app, null, "content://media/1", "image/gif", 1_700_000_000_000, thread)!! }
        // The part's bytes are only a GIF header; the content itself is not checked here.
        val payload = MmsPayloadHolder(null, arrayOf("+31641600986")).apply { parts.add(MmsPayloadHolder.Part("GIF89a".toByteArray(), "image/gif")) }
        runBlocking(Dispatchers.IO) { MessageTransaction(app).sendMessage(payload, thread, thread, messageId = stored.lastMessageId) }
        // Fires the send's result PendingIntent with RESULT_OK, as the platform does when the MMS
        // is sent.
        shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams.sentIntent!!.send(app, android.app.Activity.RESULT_OK, null)
        fun receipt() = db.openHelper.readableDatabase.query("SELECT receipt_status FROM message").use { it.moveToFirst(); it.getString(0) }
        // The wait ends when the stored receipt status has left PENDING.
        idle { receipt() != "PENDING" }
        assertTrue(receipt(), receipt() != "PENDING")
    }
}
