/*
 * Handles button presses on message notifications, choosing a branch from the integer
 * "requestCode" extra. Code 0 hands the inline reply to replyCoroutine on an IO coroutine.
 * Mark-as-read clears the stored item for the thread and cancels the notification. Call opens the
 * dialer and cancels the notification. replyCoroutine reads this receiver's injected fields and
 * fills contactsList before anything reads it. PendingIntentFactory builds the tap intent that
 * opens MainActivity on the chat route.
 */
package com.pelnevan.sms.messaging.domain.notifications

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.data.dao.ItemDao
import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.navigation.Route
import app.notifications.BaseNotificationReceiver
import app.notifications.MessengerNotificationManager
import app.datastore.PreferencesDataStore
import app.sms.ContentProviderSync
import app.sms.MessageTransaction
import com.pelnevan.sms.MainActivity
import app.system.NotificationHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.AnalyticsEvents
import tracking.Tracking2
import app.sms.MmsPayloadHolder as MmsPayload
import logging.Logger2

class NotificationActionReceiver : BaseNotificationReceiver() {

    @Inject
    lateinit var contentProviderSync: ContentProviderSync

    @Inject
    lateinit var messageTransaction: MessageTransaction

    @Inject
    lateinit var dao: ItemDao

    @Inject
    lateinit var dataStore: PreferencesDataStore

    /**
     * Assigned only by replyCoroutine. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contactsList: List<Contact>

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        try {
            // A missing extra gives -1. No branch matches -1, so the intent falls through to else.
            val actionType = intent.getIntExtra("requestCode", -1)
            when (actionType) {
                DEFAULT_REQUEST_CODE -> {
                    // The inline reply is sent in the background
                    CoroutineScope(Dispatchers.IO).launch {
                        // The coroutine outlives onReceive, and the surrounding try does not catch
                        // exceptions thrown inside it.
                        replyCoroutine(this@NotificationActionReceiver, intent, context)
                    }
                }

                Action2.MARK_AS_READ -> {
                    val analyticsEvent = AnalyticsEvents.NotificationActionEvents.notificationActionFactory(
                        hashMapOf<String, Any?>("action" to "mark_as_reply")
                    )
                    Tracking2.trackEvent(analyticsEvent, false)

                    // A missing extra defaults to 0, so notification id 0 is the one cancelled.
                    val notificationId = intent.getIntExtra("notificationId", 0)

                    val threadId = intent.getIntExtra("threadId", -1)
                    // -1 means the thread id is absent. The clear is skipped, but the notification
                    // is still cancelled below.
                    if(threadId != -1) {
                        // Launched without waiting, so the cancel below can run before the clear
                        // finishes.
                        CoroutineScope(Dispatchers.IO).launch {
                            dao.clearById(threadId)
                        }
                    }
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    NotificationHolder.notificationManager = notificationManager
                    // The cast is to a nullable type, so a null service just skips the cancel.
                    notificationManager?.cancel(notificationId)
                }

                Action2.CALL -> {
                    val event = AnalyticsEvents.NotificationActionEvents.notificationActionFactory(hashMapOf<String, Any?>("action" to "call"))
                    Tracking2.trackEvent(event, false)

                    val notificationId = intent.getIntExtra("notificationId", 0)
                    val phoneNumber = intent.getStringExtra("phoneNumber")
                    val intentToCall = Intent(Intent.ACTION_DIAL)
                    intentToCall.data = Uri.parse("tel:$phoneNumber")
                    intentToCall.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    // Fixed request code 1. On API 31+ FLAG_CANCEL_CURRENT replaces any earlier
                    // pending intent with that code, and an explicit mutability flag is required
                    // there.
                    val pendingIntent = PendingIntent.getActivity(
                        context, 1, intentToCall,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
                        else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    // Sending from the receiver is what actually starts the dialer activity.
                    pendingIntent.send()
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    NotificationHolder.notificationManager = notificationManager
                    if (notificationManager != null) {
                        notificationManager.cancel(notificationId)
                    }

                    // This is a second event, tracked after the generic "call" notification action
                    // event above.
                    Tracking2.trackEvent(
                        AnalyticsEvents.callClickedFactory("notification"),
                        false
                    )
                }

                Action2.REVIEW -> {
                    val analyticsEvent = AnalyticsEvents.NotificationActionEvents.notificationActionFactory(
                        hashMapOf<String, Any?>("action" to "reply")
                    )
                    Tracking2.trackEvent(analyticsEvent, false)

                    val remoteInput = RemoteInput.getResultsFromIntent(intent)
                    // If the intent carries no RemoteInput results, the safe call yields null and
                    // toString() produces the text "null".
                    val replyContent = remoteInput?.getCharSequence("key_text_reply").toString()
                    val threadId = intent.getStringExtra("threadId")
                    val addresses = arrayOf(intent.getStringExtra("address"))
                    val notificationId = intent.getIntExtra("notificationId", 0)

                    Logger2.log("replyContent: 3 $replyContent")
                    val payload = MmsPayload().apply {
                        text = replyContent
                        recipients = addresses as Array<String>
                    }
                }

                else -> {
                    val notificationId = intent.getIntExtra("notificationId", 0)
                }
            }
        } catch (exception: Exception) {
            // Exceptions from the synchronous branch code are printed and swallowed, so the
            // broadcast still completes normally.
            exception.printStackTrace()
        }
    }

    companion object {
        /**
         * Matched against the "requestCode" extra. Its value, 0, stays distinct from the Action2
         * codes 1 to 3.
         */
        const val DEFAULT_REQUEST_CODE = 0
    }

    object PendingIntentFactory {
        fun create(context: Context, thread: MessengerThread, botThread: Boolean): PendingIntent {
            // For example, thread id 42 with botThread false gives Route.Chat.route +
            // "?thread_id=42&from_destination=notification&bot_thread=false".
            val destination = Route.Chat.route + "?thread_id=" + thread.threadId +
                    "&from_destination=notification&bot_thread=" + botThread

            return PendingIntent.getActivity(
                context,
                MessengerNotificationManager.nextRequestCode++,
                Intent(context, MainActivity::class.java).apply {
                    putExtra("destination", destination)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}

/**
 * Integer codes compared with the "requestCode" extra in onReceive.
 */
private object Action2 {

    const val REVIEW = 3
    const val MARK_AS_READ = 1
    const val CALL = 2

}
