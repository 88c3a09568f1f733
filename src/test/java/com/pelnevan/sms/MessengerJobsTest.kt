package com.pelnevan.sms

import android.Manifest
import android.app.Application
import android.app.role.RoleManager
import android.os.Looper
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTelephony

/** The messenger's core jobs as the default SMS app: inbox, conversation, send. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class MessengerJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = checkNotNull(PreferenceKeys.dataStore)
    private var controller: ActivityController<MainActivity>? = null

    /** Ann's thread holds "How are you?"; the app is the default SMS app with its permissions; the messenger page is shown. */
    private fun openMessenger(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.packageName)
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_SMS)
        setWalkthroughSeen(true)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        Robolectric.setupContentProvider(SmsProviderFake::class.java, "sms")
        val db = MessageDatabase.getInstance(app)
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            val dao = db.messageDao()
            val t = dao.insertEntryRow(MessengerThread(originalThreadId = 5, title = "Ann", isRead = false, isGroup = false)).toInt()
            dao.insertJob(ThreadContact(t, dao.insertGroup(Contact(number = "+31641600986", name = "Ann")).toInt()))
            ContentProviderSync(app, dao).saveMessage(app, 5, "1", "sms", "+31641600986", null, "How are you?", null, null, 1_700_000_000_000)
        }
        val intent = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        idle()
        composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(0)
        idle()
        return activity
    }

    private fun setWalkthroughSeen(seen: Boolean) {
        store.setBoolean(Keys.isWalkthroughSeen, seen)
        runBlocking { while (store.observeKey(Keys.isWalkthroughSeen).first() != seen) Thread.sleep(50) }
    }

    /** Idles the main looper until the IO work it waits on has landed (bounded). */
    private fun idle(until: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } while (!until() && System.currentTimeMillis() < end)
    }

    private fun node(activity: MainActivity, text: String): SemanticsNode =
        composeNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Clicks the nearest clickable node at or above this one. */
    private fun click(n: SemanticsNode) {
        generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    @After
    fun leaveAsFound() {   // the other start tests expect the walkthrough unseen and no activity
        controller?.pause()?.stop()?.destroy()
        setWalkthroughSeen(false)
        idle()
    }

    @Test
    fun inboxListsTheConversation() {
        val activity = openMessenger()
        idle { "How are you?" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Ann" in composeTexts(activity) && "How are you?" in composeTexts(activity))
    }
}
