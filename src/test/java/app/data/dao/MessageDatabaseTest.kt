/*
 * Writes one received SMS through the itemDao that SingletonComponent provides, then reads it back
 * three ways. First a thread, a contact and the link between them are inserted. Then the message
 * is stored with the thread and contact ids, and setOrder is called with the message and thread.
 * The thread's page must hold that message, its contacts must include Ann, and the inbox row must
 * show one unread message with its body and number.
 */
package app.data.dao

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.messages.model.Contact
import app.messages.model.DateSeparatorItem
import app.messages.model.Message
import app.messages.model.MessengerThread
import app.messages.model.ThreadContact
import com.pelnevan.sms.messaging.data.MessageDatabase
import dagger.hilt.android.internal.modules.ApplicationContextModule
import di.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The DI's itemDao opens message_database from the hand-written Room implementation and round-trips a message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageDatabaseTest {
    @Test
    fun itemDaoStoresAndReadsAMessageOfAThread() = runBlocking(Dispatchers.IO) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MessageDatabase.getInstance(app).clearAllTables()                  // the DB instance outlives a test
        // The DAO comes from SingletonComponent over ApplicationContextModule rather than from
        // MessageDatabase, so the DI wiring is exercised too.
        val dao = SingletonComponent(ApplicationContextModule(app)).itemDao.get()

        val threadId = dao.insertEntryRow(MessengerThread(7, "Ann", false, false)).toInt()
        val contactId = dao.insertGroup(Contact(type = "sms", number = "+15550100", name = "Ann", isSaved = true)).toInt()
        dao.insertJob(ThreadContact(threadId, contactId))
        // The id 0 is replaced by the one insertBatch returns, which is why the check below
        // compares message.copy(id = messageId).
        val message = Message(0, "sms-1", contactId, "sms", "Hello", null, null, threadId, false, 1000L, "RECEIVED", false, "NONE")
        val messageId = dao.insertBatch(message).toInt()
        dao.setOrder(messageId, threadId)

        // insertEntry's result is cast to date-separator items. With 2000 later than the message's
        // timestamp of 1000, the single message is expected on the page.
        @Suppress("UNCHECKED_CAST")
        val page = dao.insertEntry(threadId, 2000L, 10, 0) as List<DateSeparatorItem>
        assertEquals(message.copy(id = messageId), page.single().message)
        assertEquals("Ann", dao.getAllFor(threadId).single().name)
        val inbox = dao.getChildren(10, 0).single()
        assertEquals(1, inbox.unreadCount)
        assertEquals("Hello", inbox.messageContact?.message?.body)
        assertEquals("+15550100", inbox.messageContact?.contact?.number)
    }
}
