/*
 * Checks that the app copies the phone's stores into its Room database. TelephonyFake answers
 * every query with one row, standing in for the thread, SMS and contacts stores. Each test first
 * runs becomeDefaultSmsApp, which registers the fake, empties the database, raises
 * EventBus.syncingState and sends the default-SMS-app broadcast. It then polls until a message is
 * stored and EventBus.syncing clears. The contacts test then sends a change notice and waits for
 * the stored contact to take the fake's name.
 */
package com.pelnevan.sms.messaging.domain

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.Telephony
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.messaging.data.MessageDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.main.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone's stores as the syncs read them: one conversation (provider thread 5) from +15550001 holding one SMS; one contact, Bob, with that number. */
class TelephonyFake : ContentProvider() {
    private val row = mapOf("recipient_ids" to "1", "address" to "+15550001", "_id" to 5, "body" to "Hi from the provider",
        "date" to 1000L, "type" to Telephony.Sms.MESSAGE_TYPE_INBOX, "read" to 1, Phone.NUMBER to "+15550001", Phone.DISPLAY_NAME to "Bob")
    override fun onCreate() = true
    /**
     * URI, selection, arguments and sort are ignored, so each store returns this one row; a
     * projection of body and date gives one row holding "Hi from the provider" and 1000, a column
     * missing from the map reads null, and no projection gives just the address column.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        (p ?: arrayOf("address")).let { cols -> MatrixCursor(cols).apply { addRow(cols.map { row[it] }) } }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** System broadcasts that bring the phone's messages and contacts into the app's database. */
@RunWith(RobolectricTestRunner::class)
class ProviderSyncTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = MessageDatabase.getInstance(app)

    /**
     * Lists the body of each message row in cursor order, empty when there is none; a null body
     * ends the list there, since generateSequence stops at its first null.
     */
    private fun bodies() = db.openHelper.readableDatabase.query("SELECT body FROM message").use {
        generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
    }

    /** The system tells the app it became the default SMS app; returns once the sync has copied the message. */
    private fun becomeDefaultSmsApp() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // Each authority gets its own instance of the fake, so the thread, SMS and contacts stores
        // all describe the same conversation and contact.
        for (authority in listOf("mms-sms", "sms", ContactsContract.AUTHORITY)) Robolectric.setupContentProvider(TelephonyFake::class.java, authority)
        // Room refuses clearAllTables on the main thread, hence IO; each test starts from an empty
        // database.
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
        EventBus.syncingState.value = true                              // as MainActivity.onResume sets it
        app.sendBroadcast(Intent(Telephony.Sms.Intents.ACTION_DEFAULT_SMS_PACKAGE_CHANGED)
            .putExtra(Telephony.Sms.Intents.EXTRA_IS_DEFAULT_SMS_APP, true))
        // Robolectric's paused main looper holds the broadcast until it is idled, so the receiver
        // runs here.
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 10_000                    // the sync runs on IO
        // Waits for both a stored message and the end of the sync, checking every 100 ms for at
        // most 10 seconds, so a stuck sync fails the asserts instead of hanging.
        while ((bodies().isEmpty() || EventBus.syncing.value) && System.currentTimeMillis() < end) Thread.sleep(100)
    }

    @Test
    fun becomingTheDefaultSmsAppCopiesTheProvidersMessages() {
        becomeDefaultSmsApp()
        assertEquals(listOf("Hi from the provider"), bodies())
        assertFalse(EventBus.syncing.value)                             // the sync reported its end
    }

    @Test
    fun aContactsChangeNamesTheStoredContact() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS)
        becomeDefaultSmsApp()                                            // the app then watches the phone's contacts
        fun contact() = db.openHelper.readableDatabase.query("SELECT name, is_saved FROM contact").use { it.moveToFirst(); listOf(it.getString(0), it.getInt(1)) }
        // Right after the sync the contact carries its number as name and is unsaved; the contacts
        // store's name arrives only with the change notice below.
        assertEquals(listOf("+15550001", 0), contact())
        app.contentResolver.notifyChange(ContactsContract.Contacts.CONTENT_URI, null)
        val end = System.currentTimeMillis() + 10_000
        while (contact()[1] == 0 && System.currentTimeMillis() < end) Thread.sleep(100)
        assertEquals(listOf("Bob", 1), contact())
    }
}
