/*
 * Sends a payload with no text, one recipient and one GIF part through MessageTransaction, then
 * reads what Robolectric's SmsManager shadow recorded. The content URI must belong to the app's
 * provider and name a cache file holding the encoded message. The test checks that file's first
 * byte, the recipient address, and the part's type and bytes.
 */
package app.sms

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A message with a media part goes out as one MMS send request naming the recipient and holding the part. */
@RunWith(RobolectricTestRunner::class)
class MmsSendTest {
    @Test
    fun mediaPartIsSentAsOneMmsRequest() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val payload = MmsPayloadHolder(null, arrayOf("5551234"))
        val gif = "GIF89a-test-bytes".toByteArray()
        payload.parts.add(MmsPayloadHolder.Part(gif, "image/gif"))
        runBlocking(Dispatchers.IO) { MessageTransaction(app).sendMessage(payload, 7) }  // callers send off the main thread
        val params = checkNotNull(shadowOf(android.telephony.SmsManager.getDefault()).lastSentMultimediaMessageParams)
        assertEquals(app.packageName + ".provider", params.contentUri.authority)
        val pdu = File(app.cacheDir, params.contentUri.lastPathSegment!!).readBytes()
        assertEquals(0x8C, pdu[0].toInt() and 0xFF)
        // ISO-8859-1 maps each byte to exactly one char, so the binary file can be searched as
        // text without any bytes being rejected.
        val text = String(pdu, Charsets.ISO_8859_1)
        assertTrue(text.contains("5551234/TYPE=PLMN"))
        assertTrue(text.contains("image/gif") && text.contains("GIF89a-test-bytes"))
    }
}
