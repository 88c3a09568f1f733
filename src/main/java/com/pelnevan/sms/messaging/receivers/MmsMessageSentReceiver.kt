/*
 * Handles the broadcast sent when an MMS send finishes. onReceive copies the intent extras and
 * result code, then hands them to handleSentResult on an IO coroutine while goAsync keeps the
 * broadcast open. handleSentResult maps the result code to a status text and then runs four steps
 * in order: it updates the stored message status, logs an analytics event, moves the provider row
 * to the sent box and deletes the temp file. Each step reads its input from a named extra. Any
 * exception that escapes is reported, and the pending result is finished either way.
 */
package com.pelnevan.sms.messaging.receivers

import android.app.Activity
import android.content.Context
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import android.telephony.SmsManager
import android.util.Log
import app.data.dao.ItemDao
import app.receivers.AppReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import com.google.android.mms.util_alt.SqliteWrapper as ProviderUpdater
import tracking.AnalyticsEvents
import tracking.Tracking
import java.io.File

class MmsMessageSentReceiver : AppReceiver() {

    /**
     * Must be assigned before a broadcast arrives. Reading it while unset throws inside
     * handleSentResult, the catch in onReceive reports that, and every step after the status log
     * is skipped.
     */
    lateinit var messageDao: ItemDao

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // goAsync lets the work outlive onReceive, and the finish call in the finally block
        // releases the broadcast whether handling succeeds or throws.
        val pendingResult = goAsync()

        // The extras are copied into a new Bundle before the coroutine reads them. With no extras,
        // an empty Bundle makes every lookup below fall back to its default.
        val extras = intent.extras?.let { Bundle(it) } ?: Bundle()
        val resultCode = resultCode // Must be read synchronously

        CoroutineScope(Dispatchers.IO).launch {
            try {
                handleSentResult(context, extras, resultCode)
            } catch (e: Exception) {
                Logger.reportException(e, "Error in MmsMessageSentReceiver")
            } finally {
                pendingResult.finish()
            }
        }
    }

    private fun handleSentResult(context: Context, extras: Bundle, resultCode: Int) {
        // For example, Activity.RESULT_OK (-1) maps to Success, while a code not listed here, such
        // as 99, maps to No result.
        val status = when (resultCode) {
            Activity.RESULT_OK -> "Success"
            SmsManager.MMS_ERROR_UNSPECIFIED -> "MMS failed with an unspecified error"
            SmsManager.MMS_ERROR_INVALID_APN -> "MMS failed because the APN is invalid"
            SmsManager.MMS_ERROR_UNABLE_CONNECT_MMS -> "MMS failed because it was unable to connect to the MMS server"
            SmsManager.MMS_ERROR_HTTP_FAILURE -> "MMS failed because of an HTTP error"
            SmsManager.MMS_ERROR_IO_ERROR -> "MMS failed because of an I/O error"
            SmsManager.MMS_ERROR_RETRY -> "MMS failed and should be retried"
            SmsManager.MMS_ERROR_CONFIGURATION_ERROR -> "MMS failed because of a configuration error"
            SmsManager.MMS_ERROR_NO_DATA_NETWORK -> "MMS failed because there is no data network available"
            else -> "No result"
        }
        Logger.d("MMS sent status: $status")

        // Update the stored message status
        val messageId = extras.getInt("message_id", -1)
        // A missing message_id extra reads as -1 and skips the update. Only the exact Success text
        // yields SUCCESS, so No result and every error text store FAILED.
        if (messageId != -1) {
            val dbStatus = if (status == "Success") "SUCCESS" else "FAILED"
            messageDao.renameById(messageId, dbStatus)
        }

        // Analytics
        val source = extras.getString("source") ?: "chat"
        // result_code is sent as a string, and source falls back to chat when that extra is
        // absent.
        val analyticsParams = hashMapOf<String, Any?>(
            "send_status" to status,
            "message_type" to "mms",
            "result_code" to "$resultCode"
        )
        val sentEvent = AnalyticsEvents.messageSentStatusFactory(source, analyticsParams)
        Tracking.trackEvent(sentEvent, false)

        // Mark the MMS as sent in the Telephony provider
        val contentUri = extras.getString("content_uri")
        // Sets the row's message box to sent. A parse or update error is reported here and does
        // not stop the temp file step.
        if (contentUri != null && contentUri.isNotEmpty()) {
            try {
                val uri = Uri.parse(contentUri)
                val values = ContentValues().apply {
                    put(Telephony.Mms.MESSAGE_BOX, Telephony.Mms.MESSAGE_BOX_SENT)
                }
                ProviderUpdater.update(context, context.contentResolver, uri, values, null, null)
            } catch (e: Exception) {
                Logger.reportException(e, "Failed to update Telephony.Mms for URI $contentUri")
            }
        }

        // Delete the temp file
        val filePath = extras.getString("file_path")
        if (!filePath.isNullOrEmpty()) {
            try {
                // delete returns false rather than throwing when the file is missing, so only
                // errors that are thrown reach the log.
                File(filePath).delete()
            } catch (e: Exception) {
                Logger.reportException(e, "Failed to delete temp file $filePath")
            }
        }

        Log.v("MmsSentReceiver", "MMS handling complete.")
    }
}
