/*
 * Saves one received SMS into the receiver's content provider from a suspending call, then logs
 * it. The map entry supplies two values that are passed on either side of the body.
 */
package app.sms

import android.content.Context
import logging.Logger
import com.pelnevan.sms.messaging.domain.SmsMessageReceiver

class InsertMessageToDatabaseCoroutine(
    private val receiver: SmsMessageReceiver,
    private val context: Context,
    private val address: String?,
    private val entry: Map.Entry<String?, String?>,
    private val body: String?,
    private val threadId: Int = receiver.threadId,
) {
    suspend operator fun invoke() {
        val provider = receiver.contentProviderSync
        // Both entry halves must be non-null, or !! throws before anything is saved.
        val key = entry.key!!
        val value = entry.value!!
        // The stored timestamp is the moment of insertion, not when the message arrived.
        val currentTimeMillis = System.currentTimeMillis()
        provider.saveMessage(
            context,
            threadId,
            address,
            "sms",
            key,
            body,
            value,
            null,
            null,
            currentTimeMillis,
        )
        Logger.debug("Insert received msg [%s] into content provider.", entry.value)
    }
}
