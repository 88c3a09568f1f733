/*
 * Robolectric tests that make the app the default SMS app, seed its Room database with one unread
 * thread for Ann and launch MainActivity. They then scroll the home pager to its messenger page
 * and drive the inbox through semantics actions: listing, opening a chat, sending, deleting to and
 * restoring from the recycle bin, pinning and marking unread. Every test begins with
 * openMessenger, directly or through openChat or selectAnn; this clears all tables and registers a
 * new SmsProviderFake under the sms authority. Assertions read the database with raw SQL and the
 * fake's rows only after waiting on a condition, since the app writes asynchronously. After each
 * test, the activity is destroyed and the walkthrough flag is reset.
 */
package com.pelnevan.sms

import android.app.Application
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceKeys as Keys
import app.main.PreferenceKeys
import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.messages.model.ThreadContact
import app.sms.ContentProviderSync
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.messaging.data.MessageDatabase
import com.pelnevan.sms.messaging.domain.SmsProviderFake
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Proxy

/** The messenger's core jobs as the default SMS app: inbox, conversation, send. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class MessengerJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The current test's activity controller; it stays null if the test failed before launch, and
     * the teardown then skips it.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Assigned in openMessenger; the send test reads the rows the app wrote to it.
     */
    private lateinit var provider: SmsProviderFake

    /** Ann's thread holds "How are you?"; the app is the default SMS app with its permissions; the messenger page is shown. */
    private fun openMessenger(): MainActivity {
        // Done before launch, so the first composition already sees the app as the default SMS
        // app.
        becomeDefaultSmsApp()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // A new fake instance for the sms authority, so the send test can read what the app wrote
        // there.
        provider = Robolectric.setupContentProvider(SmsProviderFake::class.java, "sms")
        val db = MessageDatabase.getInstance(app)
        // Seeding runs blocking on IO because Room rejects queries on the main thread by default;
        // clearAllTables removes whatever an earlier test left in the same database instance.
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            val dao = db.messageDao()
            // originalThreadId 5 ties this row to the message saved below under thread 5; the
            // returned row id becomes the thread key used for the link.
            val t = dao.insertEntryRow(MessengerThread(originalThreadId = 5, title = "Ann", isRead = false, isGroup = false)).toInt()
            // Links the thread to Ann's contact by the row ids of the two inserts.
            dao.insertJob(ThreadContact(t, dao.insertGroup(Contact(number = "+31641600986", name = "Ann")).toInt()))
            // Saves the one incoming message from Ann's number for thread 5, with a fixed
            // timestamp in milliseconds.
            ContentProviderSync(app, dao).saveMessage(app, 5, "1", "sms", "+31641600986", null, "How are you?", null, null, 1_700_000_000_000)
        }
        val intent = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        // Waits for the horizontal home pager, then moves it to page 0, the messenger.
        idle { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null } }
        composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(0)
        idle()
        return activity
    }




    /** Clicks the nearest clickable node at or above this one. */
    private fun click(n: SemanticsNode) {
        generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    @Before
    fun resumeCompose() = resumeComposeDispatcher()   // a dispatch the last test's looper reset dropped

    @After
    fun leaveAsFound() {   // the other start tests expect the walkthrough unseen and no activity
        controller?.pause()?.stop()?.destroy()
        setWalkthroughSeen(false)
        idle()
    }

    @Test
    fun inboxListsTheConversation() {
        val activity = openMessenger()
        // The message text appears only once the inbox has loaded from the database, so the test
        // waits for it before asserting.
        idle { "How are you?" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Ann" in composeTexts(activity) && "How are you?" in composeTexts(activity))
    }

    /** Taps Ann's row in the inbox; returns once the chat shows its composer. */
    private fun openChat(): MainActivity {
        val activity = openMessenger()
        idle { "Ann" in composeTexts(activity) }
        // node finds Ann's title, and click walks up from it to the clickable row.
        click(node(activity, "Ann"))
        // Send shows that the composer is up, and How are you? shows that the thread's messages
        // have loaded.
        idle { "Send" in composeTexts(activity) && "How are you?" in composeTexts(activity) }
        return activity
    }

    @Test
    fun tappingTheRowOpensTheChat() {
        val activity = openChat()
        assertTrue(composeTexts(activity).toString(), "Send" in composeTexts(activity) && "How are you?" in composeTexts(activity))
        // Opening reads the thread: its message is marked read and the thread stays in the inbox.
        val db = MessageDatabase.getInstance(app).openHelper.readableDatabase
        // Waits until the single message's is_read becomes 1; on an empty table, moveToFirst fails
        // and getInt throws.
        idle { db.query("SELECT is_read FROM message").use { it.moveToFirst(); it.getInt(0) } == 1 }
        // A single query returns the thread count and the message's is_read together, so [1, 1]
        // means the thread was kept and the message was read.
        assertEquals(listOf(1, 1), db.query("SELECT (SELECT COUNT(*) FROM thread), is_read FROM message").use { it.moveToFirst(); listOf(it.getInt(0), it.getInt(1)) })
    }

    @Test
    fun sendingFromTheComposerStoresAndSendsTheSms() {
        // The phone's SMS service, which Robolectric lacks: SmsManager asks it for the SMS subscription (1).
        val isms = Class.forName("com.android.internal.telephony.ISms").asSubclass(IInterface::class.java)
        // The proxy answers every ISms call by its return type: 1 for ints, so SmsManager gets
        // subscription 1, false for booleans, a new Binder for IBinder, and null for everything
        // else.
        ShadowServiceManager.addBinderService("isms", isms, Proxy.newProxyInstance(isms.classLoader, arrayOf(isms)) { _, m, _ ->
            when (m.returnType) { Int::class.javaPrimitiveType -> 1; Boolean::class.javaPrimitiveType -> false; IBinder::class.java -> Binder(); else -> null } } as IInterface)
        val activity = openChat()
        shadowOf(activity.getSystemService(TelephonyManager::class.java)).setLine1Number("+31600000001")   // the SIM's own number
        // Types the reply through SetText on the first editable node, which is the composer.
        composeNodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Fine, thanks"))
        idle()
        click(node(activity, "Send"))
        val sms = shadowOf(SmsManager.getDefault())
        // The test waits on the shadow's last multipart send rather than on the click, because the
        // send may happen after the click returns.
        idle { sms.lastSentMultipartTextMessageParams != null }
        assertEquals("+31641600986", sms.lastSentMultipartTextMessageParams.destinationAddress)
        assertEquals(listOf("Fine, thanks"), sms.lastSentMultipartTextMessageParams.parts)
        // single() also checks that exactly one row reached the fake provider, and that this row
        // carries Ann's address and the reply body.
        assertEquals(listOf("+31641600986", "Fine, thanks"), provider.rows.single().run { listOf(getAsString(Telephony.Sms.ADDRESS), getAsString(Telephony.Sms.BODY)) })
        // Returns the body of the first message with is_sent_message = 1, or null while no sent
        // message has been stored.
        fun stored() = MessageDatabase.getInstance(app).openHelper.readableDatabase.query("SELECT body FROM message WHERE is_sent_message = 1").use { if (it.moveToFirst()) it.getString(0) else null }
        idle { stored() != null }   // stored as the send goes out, off the main thread
        assertEquals("Fine, thanks", stored())
    }

    @Test
    fun deletingASelectedThreadMovesItToTheRecycleBin() {
        val activity = selectAnn()
        // With one thread selected, the bar's buttons follow the order listed on selectAnn, so
        // index 3 is delete.
        click(barButtons(activity, "1")[3])
        // The dialog's Delete is looked up with no activity argument, and the test waits for it
        // before clicking.
        idle { dialogNode("Delete") != null }
        click(dialogNode("Delete")!!)
        idle { "Ann" !in composeTexts(activity) }
        assertEquals(1, threadInRecycleBin())
        assertTrue(composeTexts(activity).toString(), "Ann" !in composeTexts(activity))
    }

    @Test
    fun restoringFromTheRecycleBinReturnsTheThread() {
        val activity = openMessenger()
        // Puts the thread straight into the recycle bin through SQL, bypassing the delete flow
        // that the test above covers.
        MessageDatabase.getInstance(app).openHelper.writableDatabase.execSQL("UPDATE thread SET is_in_recycle_bin = 1")
        click(barButtons(activity, "Inbox").first())   // the menu
        idle { "Trash" in composeTexts(activity) }
        // The menu entry reads Trash, while the screen it opens is titled Recycle Bin, as the
        // final assertion checks.
        click(node(activity, "Trash"))
        idle { "Ann" in composeTexts(activity) }
        // In the bin, a long press on the row opens the dialog that offers Restore.
        longPress(node(activity, "Ann"))
        idle { dialogNode("Restore") != null }
        click(dialogNode("Restore")!!)
        idle { "Ann" !in composeTexts(activity) }
        assertEquals(0, threadInRecycleBin())
        // Recycle Bin still being shown proves that the screen stayed open after Ann left it.
        assertTrue(composeTexts(activity).toString(), "Recycle Bin" in composeTexts(activity) && "Ann" !in composeTexts(activity))
    }

    @Test
    fun pinningASelectedThreadPinsIt() {
        val activity = selectAnn()
        // Index 2 of the selection bar is pin.
        click(barButtons(activity, "1")[2])
        idle { dbInt("SELECT is_pinned FROM thread") == 1 }
        assertEquals(1, dbInt("SELECT is_pinned FROM thread"))
    }

    @Test
    fun markingAReadThreadMarksItsLastMessageUnread() {
        val activity = selectAnn()
        // The message is marked read after selection, so mark unread (index 1) has a value to
        // change.
        MessageDatabase.getInstance(app).openHelper.writableDatabase.execSQL("UPDATE message SET is_read = 1")
        click(barButtons(activity, "1")[1])
        idle { dbInt("SELECT is_read FROM message") == 0 }
        assertEquals(0, dbInt("SELECT is_read FROM message"))
    }

    /** Long-presses Ann's row in the inbox; returns once the selection bar (back, mark unread, pin, delete) counts 1. */
    private fun selectAnn(): MainActivity {
        val activity = openMessenger()
        idle { "Ann" in composeTexts(activity) }
        longPress(node(activity, "Ann"))
        idle { shownTexts(activity).count { it == "1" } == 2 }   // the bar's count beside Ann's unread count
        return activity
    }

    /**
     * Runs sql and returns column 0 of the first row; an empty result makes getInt throw rather
     * than return a default, and every caller reads a table that holds one row.
     */
    private fun dbInt(sql: String): Int = MessageDatabase.getInstance(app).openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Read from the only thread row, Ann's.
     */
    private fun threadInRecycleBin(): Int = dbInt("SELECT is_in_recycle_bin FROM thread")

    private fun longPress(n: SemanticsNode) {
        // Works like click, but looks for the nearest node with OnLongClick.
        generateSequence(n) { it.parent }.first { SemanticsActions.OnLongClick in it.config }.config[SemanticsActions.OnLongClick].action!!()
    }
}
