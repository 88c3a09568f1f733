/*
 * Sends the text typed into a notification's inline reply and then redraws that notification. It
 * reads the reply and the MessengerThread from the intent and loads the thread's contacts into the
 * receiver's contactsList. It reads the device's own number and stops if that is unavailable.
 * Otherwise it sends an MmsPayload through the receiver's messageTransaction, then reposts the
 * notification under the same id showing only the reply as "Me". All service access goes through
 * the NotificationActionReceiver that is passed in.
 */
package com.pelnevan.sms.messaging.domain.notifications

import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.core.app.NotificationManagerCompat
import app.messages.model.MessengerThread
import app.messages.model.NotificationMessage
import app.messages.model.NotificationMessagesList
import app.notifications.MessengerNotificationManager
import tracking.AnalyticsEvents
import tracking.Tracking2
import app.sms.MmsPayloadHolder as MmsPayload
import logging.Logger2

/**
 * Runs on the IO dispatcher, launched from onReceive.
 */
internal suspend fun replyCoroutine(
    receiver: NotificationActionReceiver,
    intent: Intent,
    context: Context
) {
    val analyticsEvent = AnalyticsEvents.NotificationActionEvents.notificationActionFactory(
        hashMapOf<String, Any?>("action" to "reply")
    )
    Tracking2.trackEvent(analyticsEvent, false)

    val remoteInput = RemoteInput.getResultsFromIntent(intent)
    val replyContent = remoteInput?.getCharSequence("key_text_reply").toString()
    // Without a thread extra it returns silently, although the reply event has already been
    // tracked.
    val thread = intent.getParcelableExtra<MessengerThread>("thread") ?: return

    val threadId = thread.threadId
    // Must run before the recipients are built and before buildNotification, since both read this
    // list.
    receiver.contactsList = receiver.contentProviderSync.dao.getAllFor(threadId)

    val notificationId = intent.getIntExtra("notificationId", 0)

    // Always built as a non-bot thread, so the tap route carries bot_thread=false.
    val pendingIntent = NotificationActionReceiver.PendingIntentFactory.create(context, thread, false)

    Logger2.log("replyContent: 0 $replyContent")
    val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // null when the device does not expose its number. In that case nothing is sent and the
    // original notification is left as it was.
    val sender = telephonyManager.line1Number
    if (sender == null) {

        Tracking2.trackEvent(
            AnalyticsEvents.readPhoneNumbersFailFactory("NotificationActionReceiver"),
            false
        )
        return
    }
    val payload = MmsPayload().apply {
        this.sender = sender
        text = replyContent
        // A contact with a null number throws here. The exception escapes the coroutine before
        // anything is sent.
        recipients = receiver.contactsList.map { it.number!! }.toTypedArray()
    }
    receiver.messageTransaction.sendMessage(payload, threadId, null, false)

    // Only the reply goes into the list, so the redrawn notification shows just the "Me" message.
    val notificationMessages = NotificationMessagesList(
        listOf(
            NotificationMessage(
                name = "Me",
                body = replyContent,
                timestamp = System.currentTimeMillis(),
                address = "Me",
                attachmentUri = null,
                thread = thread
            )
        )
    )

    val notificationManager = NotificationManagerCompat.from(context)
    val messengerNotificationManager = MessengerNotificationManager(
        context,
        receiver.contentProviderSync,
        receiver.dataStore
    )
    // Reusing notificationId replaces the original notification; buildNotification always adds
    // the reply button.
    val notification = messengerNotificationManager.buildNotification(
        messagesList = notificationMessages,
        msgThread = thread,
        notificationId = notificationId,
        notifPendingIntent = pendingIntent,
        isTesting = true,
        contactsList = receiver.contactsList
    )
    notificationManager.notify(notificationId, notification)

    // The recipient count is sent as a string; for example, two contacts give "2".
    Tracking2.trackEvent(
        AnalyticsEvents.messageSendClickedFactory(
            "notification",
            hashMapOf<String, Any?>("recipients" to receiver.contactsList.size.toString()),
        ),
        false,
    )
}
