/*
 * Sends one text SMS through MessageTransaction into a freshly inserted thread, then plays the
 * radio's part. It fires the single sent PendingIntent that SmsManager recorded, with RESULT_OK.
 * It then waits until the stored message's receipt_status changes from PENDING to SUCCESS. The
 * content providers and an ISms binder are set up first so the send path can run under
 * Robolectric.
 */
package app.sms

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import app.messages.model.MessengerThread
import com.android.internal.telephony.ISms
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.messaging.data.MessageDatabase
import com.pelnevan.sms.messaging.domain.SmsProviderFake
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

/** The radio's sent result for an SMS reaches the receiver the send registered, which marks the stored message sent. */
@RunWith(RobolectricTestRunner::class)
class SmsSentResultTest {
    @Test
    fun sentResultMarksTheStoredSmsSucceeded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = MessageDatabase.getInstance(app)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)   // the manifest's provider, as Android runs it
        Robolectric.setupContentProvider(SmsProviderFake::class.java, "sms")
        TelephonyManager.disableServiceHandleCaching()   // an SMS service, which SmsManager.divideMessage asks
        // The null proxy answers every ISms call with a default value, which is enough for the
        // send path here.
        ShadowServiceManager.addBinderService("isms", ISms::class.java, ReflectionHelpers.createNullProxy(ISms::class.java))
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            val thread = db.messageDao().insertEntryRow(MessengerThread(originalThreadId = 5, title = "Ann", isRead = true, isGroup = false)).toInt()
            MessageTransaction(app).sendMessage(MmsPayloadHolder("On my way", arrayOf("5551234")), thread)
        }
        fun status() = db.openHelper.readableDatabase.query("SELECT receipt_status FROM message").use { it.moveToFirst(); it.getString(0) }
        assertEquals("PENDING", status())
        // single() also requires the send to have registered exactly one sent intent, so the short
        // text went out as one part.
        shadowOf(SmsManager.getDefault()).lastSentMultipartTextMessageParams.sentIntents.single().send(Activity.RESULT_OK)
        // Idling the main looper delivers the sent broadcast to the registered receiver before
        // polling starts.
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 10_000                    // the update runs on IO
        // Polls every 100 ms for at most ten seconds; if the status never changes, the assert
        // below fails showing PENDING.
        while (status() == "PENDING" && System.currentTimeMillis() < end) Thread.sleep(100)
        assertEquals("SUCCESS", status())
    }
}
