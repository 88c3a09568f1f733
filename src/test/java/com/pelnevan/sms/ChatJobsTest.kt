/*
 * Covers chat jobs inside MainActivity: opening a chat from a notification intent, copying a
 * long-pressed message, and showing a contact's details. openMessenger seeds the Room database
 * with one thread, one linked contact and one message, registers the fake providers, starts the
 * activity and scrolls its horizontally scrollable node to index 0. Each test then works only
 * through semantics actions and views, waiting with idle and a condition. leaveAsFound destroys
 * the activity and resets the walkthrough flag.
 */
package com.pelnevan.sms

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.shadows.ShadowDialog

/** The chat screen's jobs: opening from a notification, message actions. Set-up as in MessengerJobsTest. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class ChatJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Room id of the seeded thread, as returned by insertEntryRow. The notification destination
     * route needs this id, not the provider thread id 5.
     */
    private var thread = 0

    /** Ann's thread holds "How are you?"; default SMS app with its permissions; the messenger page is shown. */
    private fun openMessenger(): MainActivity {
        becomeDefaultSmsApp()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // The "sms" authority is answered by SmsProviderFake for the whole test.
        Robolectric.setupContentProvider(SmsProviderFake::class.java, "sms")
        runBlocking(Dispatchers.IO) {
            // clearAllTables removes rows left by an earlier test that used the same database
            // instance.
            val db = MessageDatabase.getInstance(app).also { it.clearAllTables() }.messageDao()
            // originalThreadId 5 ties this row to provider thread 5, which saveMessage below is
            // given.
            thread = db.insertEntryRow(MessengerThread(originalThreadId = 5, title = "Ann", isRead = false, isGroup = false)).toInt()
            // Links the new contact's id to the new thread's id; both come back as Long and are
            // narrowed to Int.
            db.insertJob(ThreadContact(thread, db.insertGroup(Contact(number = "+31641600986", name = "Ann")).toInt()))
            // Stores one message in provider thread 5 with a fixed epoch-millisecond timestamp, so
            // the thread has a message to show.
            ContentProviderSync(app, db).saveMessage(app, 5, "1", "sms", "+31641600986", null, "How are you?", null, null, 1_700_000_000_000)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Waits for the first node with a horizontal scroll range, then scrolls it to index 0; the
        // contact's name showing marks the seeded thread as listed.
        idle { composeNodes(controller.get()).any { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null } }
        composeNodes(controller.get()).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(0)
        idle { "Ann" in composeTexts(controller.get()) }
        return controller.get()
    }




    /** Runs the nearest action of this kind at or above this node. */
    private fun act(n: SemanticsNode, key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
        // Walks from the node up through its parents and runs the first action stored under the
        // key. first throws NoSuchElementException when no ancestor has it, and !! fails when the
        // action carries no lambda.
        generateSequence(n) { it.parent }.first { key in it.config }.config[key].action!!()
    }

    /** The semantics nodes under a window's views (a dialog's, which composeNodes does not walk). */
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> { v.measureAndLayoutForTest(); generateSequence(listOf(v.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList() }
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Before
    fun resumeCompose() = resumeComposeDispatcher()   // a dispatch the last test's looper reset dropped

    @After
    fun leaveAsFound() {
        // Guards a test that failed before openMessenger built the controller.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        setWalkthroughSeen(false)
        idle()
    }

    @Test
    fun notificationIntentOpensItsChat() {
        val activity = openMessenger()
        // What MessengerNotificationManager's content intent carries for Ann's thread.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("from_message_notification", true)
            .putExtra("destination", "chat?thread_id=$thread&from_destination=notification"))
        // Send only shows on the chat screen, so it marks that the new intent was routed to the
        // thread's chat.
        idle { "Send" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Send" in composeTexts(activity) && "How are you?" in composeTexts(activity))
    }

    @Test
    fun longPressedMessageCopiesToTheClipboard() {
        val activity = openMessenger()
        // Clicks the nearest clickable ancestor of the contact name's node, which opens the chat.
        act(node(activity, "Ann"))
        idle { "Send" in composeTexts(activity) && "How are you?" in composeTexts(activity) }
        // The message bubble is a TextView, so the long press goes through the View API rather
        // than semantics.
        textViews(activity).first { it.text.toString() == "How are you?" }.performLongClick()
        idle { ShadowDialog.getLatestDialog() != null }
        // The dialog's node is matched when any of its Text entries equals Copy; orEmpty turns a
        // node without Text into no match.
        val copy = nodes(ShadowDialog.getLatestDialog().window!!.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Copy" } }
        act(copy)
        // toString on a missing clip text gives "null", so an empty clipboard fails with that
        // value.
        assertEquals("How are you?", app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun infoButtonShowsTheContactsDetails() {
        val activity = openMessenger()
        act(node(activity, "Ann"))
        idle { "Info" in composeTexts(activity) }
        // Info is reached by clicking its nearest clickable ancestor; Mobile showing marks the
        // details page as open.
        act(node(activity, "Info"))
        idle { "Mobile" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Mobile" in composeTexts(activity) && "+31641600986" in composeTexts(activity))
    }
}
