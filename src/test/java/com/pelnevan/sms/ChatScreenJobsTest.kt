/*
 * Exercises the chat screen through the started MainActivity: bubbles, the composer and sending,
 * contact-card and GIF attachments, message deletion, the new-conversation picker, and how an open
 * chat treats an arriving SMS. ChatProviderFake answers the sms, mms and mms-sms authorities and
 * records deletes in one shared list. PhoneContactsFake serves one phone contact, and a Proxy
 * answers calls on the isms binder service. openMessenger seeds Room and starts the activity, and
 * openChat and openContactPicker build on it. leaveAsFound undoes process-wide state after each
 * test.
 */
package com.pelnevan.sms

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.provider.ContactsContract
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import ads.ApplovinInterstitialAdManager
import app.chat.UrlSpan
import app.datastore.PreferenceKeys as Keys
import app.main.PreferenceKeys
import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.messages.model.ThreadContact
import app.sms.ContentProviderSync
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.messaging.data.MessageDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowServiceManager
import java.io.File
import java.time.Duration
import localservices.LocalServices
import java.lang.reflect.Proxy

/** The SMS, MMS and thread providers in one: the thread lookup answers thread 5, and each delete is recorded. */
class ChatProviderFake : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every insert reports row 9 under the given uri, whatever the values are.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "9")
    /**
     * The cursor has one THREAD_ID column, whatever the projection. Every authority but mms
     * answers one row holding 5, so a thread lookup resolves to provider thread 5, while mms
     * queries return no rows.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf(Telephony.Sms.THREAD_ID)).apply { if (uri.authority != "mms") addRow(arrayOf<Any>(5)) }
    override fun getType(uri: Uri): String? = null
    /**
     * Records each deleted uri as a string and reports one row removed.
     */
    override fun delete(uri: Uri, s: String?, a: Array<out String>?): Int { deleted += uri.toString(); return 1 }
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    /**
     * Shared by every instance and every test in the process, so openMessenger clears it on each
     * run.
     */
    companion object { val deleted = ArrayList<String>() }
}

/** The phone's contacts: Oskar Lind, who has no photo and never wrote. */
class PhoneContactsFake : ContentProvider() {
    override fun onCreate() = true
    /**
     * Only the Phone content uri returns a row. Its columns are the caller's projection, each
     * filled from the map, so a column other than number and display name gets null. Any other uri
     * returns an empty cursor.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = MatrixCursor(p ?: arrayOf()).apply {
        if (uri == ContactsContract.CommonDataKinds.Phone.CONTENT_URI) addRow(p!!.map { mapOf(ContactsContract.CommonDataKinds.Phone.NUMBER to "+46701234567", ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME to "Oskar Lind")[it] })
    }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** The chat screen's jobs through the started program: bubbles, refresh and composer, message actions, the current chat. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
// The GIF tests ("using...") run last: the local services they start stay up for the process, and their served config switches the chat interstitial off
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ChatScreenJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Room id of the seeded thread, set in openMessenger and compared with DataStore and message
     * rows.
     */
    private var thread = 0
    private val ann = "+31641600986"
    /**
     * Raw SQLite handle on the Room database, used to assert on table contents with SQL.
     */
    private fun db() = MessageDatabase.getInstance(app).openHelper.readableDatabase

    /** Default SMS app; Ann's thread holds "How are you?" and what [more] saves; the inbox is shown. */
    private fun openMessenger(more: (ContentProviderSync) -> Unit = {}): MainActivity {
        becomeDefaultSmsApp()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // The three authorities use one fake class. Each gets its own instance, but all write to
        // the same companion deleted list.
        Robolectric.setupContentProvider(ChatProviderFake::class.java, "sms")
        Robolectric.setupContentProvider(ChatProviderFake::class.java, "mms")
        Robolectric.setupContentProvider(ChatProviderFake::class.java, "mms-sms")
        // Cleared after the providers are set up, so deletes from earlier tests cannot reach a
        // delete assertion.
        ChatProviderFake.deleted.clear()
        runBlocking(Dispatchers.IO) {
            val dao = MessageDatabase.getInstance(app).also { it.clearAllTables() }.messageDao()
            thread = dao.insertEntryRow(MessengerThread(originalThreadId = 5, title = "Ann", isRead = false, isGroup = false)).toInt()
            // isSaved is set for the seeded contact, and that contact's id is what the thread link
            // points to.
            dao.insertJob(ThreadContact(thread, dao.insertGroup(Contact(number = ann, name = "Ann", isSaved = true)).toInt()))
            val sync = ContentProviderSync(app, dao)
            sync.saveMessage(app, 5, "1", "sms", ann, null, "How are you?", null, null, 1_700_000_000_000)
            // Extra seeding runs in the same IO block with the same ContentProviderSync, before
            // the activity starts, so the first inbox load already contains it.
            more(sync)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle { composeNodes(controller.get()).any { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null } }
        composeNodes(controller.get()).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(0)
        idle { "Ann" in composeTexts(controller.get()) }
        return controller.get()
    }

    /** Taps Ann's row; returns once her chat shows "How are you?". */
    private fun openChat(more: (ContentProviderSync) -> Unit = {}): MainActivity {
        val activity = openMessenger(more)
        act(node(activity, "Ann"))
        // Needs both the Send label and a TextView with the seeded text, so the bubbles have
        // rendered as views as well.
        idle { "Send" in composeTexts(activity) && textViews(activity).any { it.text.toString() == "How are you?" } }
        return activity
    }

    /** Runs the nearest click action at or above this node. */
    private fun act(n: SemanticsNode) = generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()

    /**
     * Returns the first node whose content-description list has an entry equal to the text, or
     * null when none does.
     */
    private fun described(activity: MainActivity, text: String) =
        composeNodes(activity).firstOrNull { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** The Compose roots under [v]. */
    private fun roots(v: View): List<View> = listOfNotNull(v.takeIf { it is ViewRootForTest }) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** A finger's tap on the node (a press that an interaction source sees, which a semantics click is not). */
    private fun tap(activity: MainActivity, n: SemanticsNode) {
        // Picks the Compose root whose unmerged semantics tree holds a node with the same id,
        // because the touch coordinates are relative to that root.
        val root = roots(activity.window.decorView).first { r -> generateSequence(listOf((r as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().any { it.id == n.id } }
        // boundsInRoot is in the root's own pixels, the coordinate space its dispatchTouchEvent
        // receives.
        val c = n.boundsInRoot.center
        val now = android.os.SystemClock.uptimeMillis()
        // Down and up share one down time and are 50 ms apart, a short press; idling between them
        // lets the press be observed before the release.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        idle()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
        idle()
    }

    /** The phone's SMS service, which Robolectric lacks (as in MessengerJobsTest), and the SIM's own number. */
    private fun smsService(activity: MainActivity) {
        // ISms is looked up by name and given to ShadowServiceManager as the "isms" binder.
        val isms = Class.forName("com.android.internal.telephony.ISms").asSubclass(IInterface::class.java)
        // The proxy answers every ISms method by return type only: 1 for int, false for boolean, a
        // new Binder for IBinder, and null for anything else.
        ShadowServiceManager.addBinderService("isms", isms, Proxy.newProxyInstance(isms.classLoader, arrayOf(isms)) { _, m, _ ->
            when (m.returnType) { Int::class.javaPrimitiveType -> 1; Boolean::class.javaPrimitiveType -> false; IBinder::class.java -> Binder(); else -> null } } as IInterface)
        shadowOf(activity.getSystemService(TelephonyManager::class.java)).setLine1Number("+31600000001")
    }

    /**
     * The first node accepting SetText counts as the composer; it is looked up on each call, so it
     * reflects the latest text.
     */
    private fun composer(activity: MainActivity) = composeNodes(activity).first { SemanticsActions.SetText in it.config }

    /** Runs frames 100 ms apart until [until] holds (10 s): a GIF tile's shimmer recomposes every frame, so the looper is never idle (as in LocalServicesTest). */
    private fun frames(until: () -> Boolean) {
        // With the choreographer paused, frames advance only as idleFor moves the looper clock, so
        // each loop turn runs at most 100 ms of frames.
        ShadowChoreographer.setPaused(true)
        val end = System.currentTimeMillis() + 10_000
        // The condition is checked before each 100 ms step. After 10 s of wall time the loop just
        // returns without failing, leaving the caller's next step to fail.
        while (!until() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
    }

    @Before
    fun resumeCompose() = resumeComposeDispatcher()   // a dispatch the last test's looper reset dropped

    @After
    fun leaveAsFound() {
        // The pause set by frames is static shadow state, so it is undone before the next test.
        ShadowChoreographer.setPaused(false)
        if (::controller.isInitialized) controller.pause().stop().destroy()
        setWalkthroughSeen(false)
        idle()
        // FileProvider keeps each authority's roots for the process; the next test's files live in another directory
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun bubblesShowAReceivedImageAndALinkThatOpens() {
        // The file only needs to exist under filesDir; the checks look at the image's content
        // description, not its pixels.
        val picture = File(app.filesDir, "picture.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Both extra messages go to provider thread 5, so they join the seeded thread. The MMS
        // carries a file uri and a mime type instead of a body, and both have later timestamps
        // than the first message.
        val activity = openChat { sync ->
            sync.saveMessage(app, 5, "2", "sms", ann, null, "See example.com/offer", null, null, 1_700_000_001_000)
            sync.saveMessage(app, 5, "3", "mms", ann, null, null, Uri.fromFile(picture).toString(), "image/png", 1_700_000_002_000)
        }
        idle { described(activity, "Chat image") != null && "See example.com/offer" in composeTexts(activity) }
        // The span is clicked directly. The bare domain must have become exactly one UrlSpan, and
        // single throws on none or several.
        val link = textViews(activity).first { it.text.toString() == "See example.com/offer" }
        (link.text as Spanned).getSpans(0, link.text.length, UrlSpan::class.java).single().onClick(link)
        // The span adds the https scheme and passes the address as the url extra of the activity
        // it starts.
        assertEquals("https://example.com/offer", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        // Clicking the image opens its viewer, whose Forward, Save and Share controls are found by
        // content description.
        act(described(activity, "Chat image")!!)
        idle { described(activity, "Share") != null }
        assertTrue(listOf("Forward", "Save", "Share").all { described(activity, it) != null })
    }

    @Test
    fun eachSentMessageShowsInItsOwnBubbleAndClearsTheComposer() {
        val activity = openChat()
        // The isms service and the SIM number are set up on the running activity before anything
        // is sent.
        smsService(activity)
        val sent = listOf("Table for two at eight", "We will bring the cake")
        for (text in sent) {
            // Each round sets the text, sends it, waits for its bubble, and requires the composer
            // to be empty before the next message.
            composer(activity).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            idle()
            act(node(activity, "Send"))
            idle { textViews(activity).any { it.text.toString() == text } }
            assertEquals("", composer(activity).config[SemanticsProperties.EditableText].text)
        }
        val bubbles = textViews(activity).map { it.text.toString() }
        // containsAll ignores order and any other text views on screen; it only needs both sent
        // texts and the seeded one.
        assertTrue(bubbles.toString(), bubbles.containsAll(sent + "How are you?"))
    }

    /** The phone's contacts change, as when a contact is saved: the app's contacts observer syncs them. */
    private fun phoneContactsChange() {
        // notifyChange on the Contacts uri reaches any observer the app registered. The wait then
        // requires exactly one saved contact row carrying the phone contact's name.
        app.contentResolver.notifyChange(ContactsContract.Contacts.CONTENT_URI, null)
        idle { db().query("SELECT COUNT(*) FROM contact WHERE name = 'Oskar Lind' AND is_saved = 1").use { it.moveToFirst(); it.getInt(0) } == 1 }
    }

    @Test
    fun aPhoneContactWhoNeverWroteIsListedByTheNewConversationsPicker() {
        // The contacts fake is set up before openMessenger, so it is in place for the app's first
        // contact queries.
        Robolectric.setupContentProvider(PhoneContactsFake::class.java, ContactsContract.AUTHORITY)
        val activity = openMessenger()
        phoneContactsChange()
        act(node(activity, "Message"))
        idle { "Add a Recipient" in composeTexts(activity) }
        // A real touch rather than a semantics click, as tap sends it.
        tap(activity, node(activity, "Add a Recipient"))
        idle { "Oskar Lind" in composeTexts(activity) }
        // Both the phone contact, who never wrote, and the thread's contact must be listed.
        assertTrue(composeTexts(activity).toString(), "Oskar Lind" in composeTexts(activity) && "Ann" in composeTexts(activity))
    }

    @Test
    fun aContactCardOfAContactWithoutAPhotoIsSent() {
        Robolectric.setupContentProvider(PhoneContactsFake::class.java, ContactsContract.AUTHORITY)
        val activity = openChat()
        smsService(activity)
        phoneContactsChange()
        act(node(activity, "Contact"))
        // The contact picker is open once the phone contact's name shows and Send does not.
        idle { "Oskar Lind" in composeTexts(activity) && "Send" !in composeTexts(activity) }
        act(node(activity, "Oskar Lind"))
        idle { "Send" in composeTexts(activity) }
        val before = shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams   // a send from an earlier test
        act(node(activity, "Send"))
        // Compared by identity, because the shadow keeps the last params from earlier tests; the
        // number then shows in the sent card's bubble.
        idle { shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams !== before && "+46701234567" in composeTexts(activity) }
        assertTrue(shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams !== before)
        assertTrue(composeTexts(activity).toString(), "+46701234567" in composeTexts(activity))
    }

    @Test
    fun routesImageBecomesAnAttachmentNotText() {
        val activity = openMessenger()
        // image_uri is URL-encoded, so its colon and slashes stay inside one query parameter of
        // the route.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("from_message_notification", true)
            .putExtra("destination", "chat?thread_id=$thread&image_uri=${Uri.encode("file:///picture.png")}"))
        idle { described(activity, "Attachment") != null }
        assertTrue(described(activity, "Attachment") != null)
        // The routed image becomes the attachment and leaves the composer text empty.
        assertEquals("", composer(activity).config[SemanticsProperties.EditableText].text)
    }

    @Test
    fun messageDialogClosesAndDeleteAsksThenDeletesTheRow() {
        val activity = openChat()
        // A lambda, so each use finds the TextView afresh after recomposition.
        val bubble = { textViews(activity).first { it.text.toString() == "How are you?" } }
        bubble().performLongClick()
        // First round: choosing Copy must close the message dialog.
        idle { dialogNode("Copy") != null }
        act(dialogNode("Copy")!!)
        idle { dialogNode("Copy") == null }
        assertEquals(null, dialogNode("Copy"))
        bubble().performLongClick()
        idle { dialogNode("Delete") != null }
        // The first Delete opens a confirmation dialog, and the second Delete, found once the
        // question shows, confirms it.
        act(dialogNode("Delete")!!)
        idle { dialogNode("Delete selected message?") != null }
        act(dialogNode("Delete")!!)
        idle { textViews(activity).none { it.text.toString() == "How are you?" } }
        // The delete reaches both Room, which has no message rows left, and the sms provider,
        // which is given the uri built from message id "1" passed to saveMessage.
        assertEquals(0, db().query("SELECT COUNT(*) FROM message").use { it.moveToFirst(); it.getInt(0) })
        assertEquals(listOf("content://sms/1"), ChatProviderFake.deleted)
        assertEquals(null, dialogNode("Delete selected message?"))
    }

    @Test
    fun theOpenChatIsCurrentSoAnArrivingSmsIsReadAndNotNotified() {
        openChat()
        val store = checkNotNull(PreferenceKeys.dataStore)
        // While the chat is open, the DataStore's current-chat value must equal the Room thread
        // id.
        idle { runBlocking { store.observeKey(Keys.currentChat).first() } == thread }
        assertEquals(thread, runBlocking { store.observeKey(Keys.currentChat).first() })
        // A GSM deliver PDU from Ann: "How are you?" (as in SmsReceiveTest).
        val pdu = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07".chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        // Broadcast the way an incoming SMS arrives, with the PDU in the pdus array and the 3gpp
        // format.
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
        // Returns the total message count and the unread count. SUM(is_read = 0) adds 1 per unread
        // row, so [2, 0] means the new SMS was stored and both rows are read.
        val unread = { db().query("SELECT COUNT(*), SUM(is_read = 0) FROM message").use { it.moveToFirst(); listOf(it.getInt(0), it.getInt(1)) } }
        idle { unread() == listOf(2, 0) }
        // Waits a further second and idles again, so a late notification or a late unread flag
        // would still show in the checks below.
        Thread.sleep(1000); idle()
        assertEquals(listOf(2, 0), unread())
        assertEquals(0, app.getSystemService(NotificationManager::class.java)!!.activeNotifications.size)
    }

    /** The messenger, able to send SMS, on a new conversation's contact picker. */
    private fun openContactPicker(): MainActivity {
        val activity = openMessenger()
        smsService(activity)
        act(node(activity, "Message"))
        idle { "Add a Recipient" in composeTexts(activity) }
        tap(activity, node(activity, "Add a Recipient"))
        // The picker is up once its title and the seeded contact are both shown.
        idle { "Select contact" in composeTexts(activity) && "Ann" in composeTexts(activity) }
        return activity
    }

    @Test
    fun aNewConversationPicksAContactAndSends() {
        val activity = openContactPicker()
        act(node(activity, "Ann"))
        idle { "Add a Recipient" in composeTexts(activity) && "Ann" in composeTexts(activity) }
        composer(activity).config[SemanticsActions.SetText].action!!(AnnotatedString("Hi Ann"))
        idle()
        act(node(activity, "Send"))
        val sms = shadowOf(SmsManager.getDefault())
        // The shadow records the multipart send: the address must be the contact's number and the
        // single part the whole typed text.
        idle { sms.lastSentMultipartTextMessageParams != null }
        assertEquals(listOf(ann, "Hi Ann"), sms.lastSentMultipartTextMessageParams.run { listOf(destinationAddress, parts.single()) })
    }

    @Test
    fun aNumberTypedAsTheRecipientKeepsItsPlus() {
        val activity = openContactPicker()
        // On the picker, the search field is the first node that accepts SetText.
        val search = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Focused first, so the input connection taken below belongs to this field.
        search.config[SemanticsActions.RequestFocus].action!!()
        search.config[SemanticsActions.SetText].action!!(AnnotatedString("+31 600 000 009"))
        // Idled so the typed text is in the field. The first Compose root that returns an input
        // connection then holds the focused search field.
        idle()
        // The keyboard's Done, as the IME sends it for this single-line field.
        roots(activity.window.decorView).firstNotNullOf { it.onCreateInputConnection(EditorInfo()) }
            .performEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        activity.onBackPressedDispatcher.onBackPressed()   // the picker stays open after a typed number
        idle { "Add a Recipient" in composeTexts(activity) }
        composer(activity).config[SemanticsActions.SetText].action!!(AnnotatedString("Hi"))
        idle()
        val sms = shadowOf(SmsManager.getDefault())
        val before = sms.lastSentMultipartTextMessageParams
        act(node(activity, "Send"))
        idle { sms.lastSentMultipartTextMessageParams !== before }
        // The typed spaces are removed while the leading plus sign is kept in the destination
        // address.
        assertEquals("+31600000009", sms.lastSentMultipartTextMessageParams?.destinationAddress)
    }

    @Test
    fun aGroupMembersTapOpensTheMember() {
        // Adds a group thread for provider thread 6 that links the seeded contact, found by
        // number, and a new member. Its one message comes from the new member.
        val activity = openMessenger { sync ->
            val group = sync.dao.insertEntryRow(MessengerThread(originalThreadId = 6, title = "Friends", isRead = true, isGroup = true)).toInt()
            sync.dao.insertJob(ThreadContact(group, sync.dao.getContact(ann)!!.id))
            sync.dao.insertJob(ThreadContact(group, sync.dao.insertGroup(Contact(number = "+31600000002", name = "Bob")).toInt()))
            sync.saveMessage(app, 6, "4", "sms", "+31600000002", null, "Hi all", null, null, 1_700_000_003_000)
        }
        idle { "Friends" in composeTexts(activity) }
        act(node(activity, "Friends"))
        idle { "Info" in composeTexts(activity) && "Hi all" in composeTexts(activity) }
        act(node(activity, "Info"))
        idle { "Bob" in composeTexts(activity) }
        act(node(activity, "Bob"))
        idle { "Mobile" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Mobile" in composeTexts(activity) && "+31600000002" in composeTexts(activity))
    }

    @Test
    fun leavingTheChatLoadsTheInterstitialWhichEndsInNoFill() {
        val activity = openChat()
        // Opening the chat alone must drive the load status to -1, the end state this test's name
        // calls no fill.
        idle { ApplovinInterstitialAdManager.loadStatusFlow.value == -1 }
        assertEquals(-1, ApplovinInterstitialAdManager.loadStatusFlow.value)
        act(node(activity, "Back"))
        // Back leaves the chat for the inbox: Send disappears and the thread's name is listed.
        idle { "Send" !in composeTexts(activity) && "Ann" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Send" !in composeTexts(activity) && "Ann" in composeTexts(activity))
    }

    @Test
    fun aGalleryPictureIsSentAsMms() {
        val activity = openChat()
        smsService(activity)
        val picture = File(app.filesDir, "picture.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        act(node(activity, "Gallery"))
        // The gallery pick is answered by hand: the started request is given RESULT_OK with the
        // picture's file uri as data.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle { described(activity, "Attachment") != null }
        val before = shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams   // a send from an earlier test
        // Null until a sent row exists; otherwise that row's type and attachment uri.
        val stored = { db().query("SELECT type, attachment_uri FROM message WHERE is_sent_message = 1").use { if (it.moveToFirst()) listOf(it.getString(0), it.getString(1)) else null } }
        act(node(activity, "Send"))
        idle { shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams !== before && stored() != null }   // the row is stored off the main thread
        assertTrue(shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams !== before)
        assertEquals(listOf("mms", Uri.fromFile(picture).toString()), stored())
    }

    @Test
    fun aSentContactCardShowsInItsBubble() {
        val activity = openChat()
        smsService(activity)
        act(node(activity, "Contact"))
        // count is used because the contact's name is already on screen in the chat; the contact
        // picker is up once Send is gone.
        idle { composeTexts(activity).count { it == "Ann" } >= 1 && "Send" !in composeTexts(activity) }
        act(node(activity, "Ann"))
        // After the pick, the name shows at least twice, once more in the card preview, and Send
        // is back.
        idle { "Send" in composeTexts(activity) && composeTexts(activity).count { it == "Ann" } >= 2 }
        act(node(activity, "Send"))
        // The sent card's bubble shows the contact's number.
        idle { ann in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), ann in composeTexts(activity))
    }

    @Test
    @Config(qualifiers = "h1200dp")   // a screen tall enough for the GIF tiles
    fun usingTheGifScreenSendsAGifToAContact() {
        LocalServices.start()
        val activity = openMessenger()
        smsService(activity)
        val before = shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams   // a send from an earlier test
        // The Inbox text can appear more than once, so the topmost node is taken as the title.
        val title = composeNodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Inbox" } }.minBy { it.boundsInRoot.top }
        // Collects every clickable node in a subtree, depth first, with the node itself first.
        fun clicks(n: SemanticsNode): List<SemanticsNode> = listOf(n).filter { SemanticsActions.OnClick in it.config } + n.children.flatMap(::clicks)
        // Climbs from the title until an ancestor's subtree holds two or more clickable nodes,
        // then clicks the leftmost of them.
        act(generateSequence(title) { it.parent }.map(::clicks).first { it.size >= 2 }.minBy { it.boundsInRoot.left })   // the user menu
        idle { "Trending GIFs & Stickers" in composeTexts(activity) }
        act(node(activity, "Trending GIFs & Stickers"))
        frames { described(activity, "gif") != null }
        act(described(activity, "gif")!!)
        // Tapping the GIF opens a dialog that lists the seeded contact as a target.
        frames { dialogNode("Ann") != null }
        act(dialogNode("Ann")!!)
        frames { shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams !== before }
        assertTrue(shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams !== before)
        // The sent row must belong to the seeded Room thread, read back as a string, and have the
        // image/gif attachment type.
        assertEquals(listOf(thread.toString(), "image/gif"),
            db().query("SELECT thread_id, attachment_type FROM message WHERE is_sent_message = 1").use { it.moveToFirst(); listOf(it.getString(0), it.getString(1)) })
    }

    @Test
    @Config(qualifiers = "h1200dp")   // a screen tall enough for the panel
    fun usingTheAttachmentPanelsGifTabSendsAGifAsMms() {
        LocalServices.start()
        val activity = openChat()
        smsService(activity)
        val before = shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams   // a send from an earlier test
        act(node(activity, "Attach"))
        frames { described(activity, "gif") != null }
        act(described(activity, "gif")!!)
        // The GIF tile gone and an attachment present show that the panel closed after the pick.
        frames { described(activity, "Attachment") != null && described(activity, "gif") == null }
        act(node(activity, "Send"))
        frames { shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams !== before }
        assertTrue(shadowOf(SmsManager.getDefault()).lastSentMultimediaMessageParams !== before)
        assertEquals("image/gif", db().query("SELECT attachment_type FROM message WHERE is_sent_message = 1").use { it.moveToFirst(); it.getString(0) })
    }

    @Test
    fun aContactsInfoCallsAndMessagesThem() {
        val activity = openChat()
        act(node(activity, "Info"))
        idle { "Call" in composeTexts(activity) }
        act(node(activity, "Call"))
        // The dial intent goes through startActivityForResult, so it is read from the for-result
        // queue; its data is a tel: uri of the contact's number.
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:$ann"), shadowOf(activity).nextStartedActivityForResult.intent.run { listOf(action, data.toString()) })
        act(node(activity, "Message"))
        idle { "Send" in composeTexts(activity) }
        // Message leaves the info page for the chat: Send shows and Call is gone.
        assertTrue(composeTexts(activity).toString(), "Send" in composeTexts(activity) && "Call" !in composeTexts(activity))
    }
}
