/*
 * Posts or updates one Android notification per message thread for incoming SMS/MMS messages.
 * notifyMessage is the entry point: it can skip the alert when the thread's id matches the stored
 * value and the inbox state is not INACTIVE, loads the thread's contacts, sends a refresh
 * broadcast, registers the alert channel and builds the tap intent. It then calls
 * showNotification, which calls buildNotification and posts the result. buildNotification merges
 * the messages already shown under the same id with the new one, then adds mark-as-read and
 * inline-reply actions. notifyMessage must run before showNotification, because it fills the
 * shared contactsList field that showNotification reads.
 */
package app.notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import app.datastore.PreferencesDataStore
import app.main.ActivationState
import app.main.EventBus
import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.messages.model.NotificationMessage
import app.messages.model.NotificationMessagesList
import app.navigation.Route
import app.sms.ContentProviderSync
import app.system.NotificationHolder
import com.pelnevan.sms.MainActivity
import com.pelnevan.sms.messaging.domain.notifications.NotificationActionReceiver
import logging.Logger2
import tex.ting.text.sms.R
import tracking.Tracking2
import tracking.AnalyticsEvents.notificationPushedFactory
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class MessengerNotificationManager(
    private val context: Context,
    private val contactRepository: ContentProviderSync,
    private val dataStore: PreferencesDataStore,
) {
    /**
     * Assigned by notifyMessage just before showNotification reads it, so calling showNotification
     * on its own reads an unassigned lateinit field.
     */
    lateinit var contactsList: List<Contact>
    /**
     * Created in init and replaced at the start of every buildNotification call, so no actions or
     * style carry over from one build to the next.
     */
    lateinit var builder: NotificationCompat.Builder

    // App intent requestCode increment
    companion object {
        /**
         * Shared by every instance through the companion. notifyMessage uses the current value and
         * then increments it, so each tap PendingIntent gets a new request code and does not
         * overwrite an earlier one's extras.
         */
        var nextRequestCode = 31527
    }

    init {
        // Stores the nullable system service in NotificationHolder. showNotification and channel
        // creation in notifyMessage go through that holder and do nothing while it is null.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        NotificationHolder.notificationManager = notificationManager

        // Uses the same channel id that notifyMessage registers and that buildNotification passes
        // again.
        builder = NotificationCompat.Builder(context, "com.messenger.texts")
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun buildNotification(
        messagesList: NotificationMessagesList,
        msgThread: MessengerThread,
        notificationId: Int,
        notifPendingIntent: PendingIntent,
        isTesting: Boolean,
        contactsList: List<Contact>
    ): Notification {
        // Messages are added in order: first those from the live notification, then the new ones
        // (at the also block). This keeps older messages above newer ones.
        val previousNotificationList = mutableListOf<NotificationMessage>() // Already in notification drawer
        val alertRingtone = "com.messenger.texts"

        builder = NotificationCompat.Builder(context, alertRingtone)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        NotificationHolder.notificationManager = notificationManager
        notificationManager?.activeNotifications?.let { notifications ->
            for (notification in notifications) {
                if (notification.id == notificationId) {
                    val bundles: Bundle = notification.notification.extras

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Only on API 30 and above are the messages of the active notification
                        // with this id read back, so the rebuilt notification keeps its history. A
                        // sender with no person gets the text "null" in both address and name,
                        // because toString on a null value returns that string.
                        val messages = Notification.MessagingStyle.Message.getMessagesFromBundleArray(bundles.getParcelableArray(Notification.EXTRA_MESSAGES))
                        for (message in messages) {
                            previousNotificationList.add(
                                NotificationMessage(
                                    address = message.senderPerson?.name.toString(),
                                    body = message.text.toString(),
                                    timestamp = message.timestamp,
                                    name = message.senderPerson?.name.toString(),
                                    attachmentUri = message.dataUri,
                                    thread = msgThread
                                )
                            )
                        }
                    } else {
                        val message = bundles.getCharSequence(android.app.Notification.EXTRA_TEXT).toString()
                    }
                }
            }
        }

        // Build notification action
        val markAsReadIntent = Intent(context, NotificationActionReceiver::class.java)
        // The extras here (requestCode 1, threadId) differ from the reply intent's (requestCode 0,
        // address, thread). For notificationId 7, the two broadcasts use request codes 15 here and
        // 14 for reply.
        markAsReadIntent.putExtra("requestCode", 1)
        markAsReadIntent.putExtra("notificationId", notificationId)
        markAsReadIntent.putExtra("threadId", msgThread.threadId)
        // The request code (odd, from the thread's notification id) gives each thread its own
        // PendingIntent, so FLAG_UPDATE_CURRENT replaces only this thread's extras.
        val markAsReadPendingIntent = PendingIntent.getBroadcast(
            context,
            notificationId * 2 + 1,
            markAsReadIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val markAsReadAction = NotificationCompat.Action.Builder(
            0,
            context.getString(R.string.mark_as_read),
            markAsReadPendingIntent
        )
            .build()
        // The reply address is the first contact's number. An empty contactsList throws
        // NoSuchElementException, which showNotification catches, so nothing is posted.
        val replyTo = contactsList.first().number

        // Direct reply
        val key = "key_text_reply"
        val replyLabel: String = context.getString(R.string.reply)
        // The key is where the system stores the typed reply text in the broadcast sent through
        // replyPendingIntentDirect.
        val remoteInput: RemoteInput = RemoteInput.Builder(key)
            .setLabel(replyLabel)
            .build()

        // Add the behaviour
        val replyIntentDirect = Intent(context, NotificationActionReceiver::class.java)
        replyIntentDirect.putExtra("address", replyTo)
        replyIntentDirect.putExtra("thread", msgThread)
        replyIntentDirect.putExtra("notificationId", notificationId)
        replyIntentDirect.putExtra("requestCode", 0)
        // An even request code keeps this separate from the mark-as-read intent (odd), which targets
        // the same receiver. From Android S the intent must be mutable so the system can add the
        // typed reply under "key_text_reply".
        val replyPendingIntentDirect = PendingIntent.getBroadcast(
            context,
            notificationId * 2,
            replyIntentDirect,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val replyActionDirect = NotificationCompat.Action.Builder(
            0,
            context.getString(R.string.reply),
            replyPendingIntentDirect
        )

        // Setting up RemoteInput action
        replyActionDirect.addRemoteInput(remoteInput)
        val replyActionReply1 = replyActionDirect.build()

        // Notification title
        val notifTitle = context.getString(R.string.new_message)
        // The Person passed here is the device user; its name is the localized "new message"
        // string.
        val messagingStyle = NotificationCompat.MessagingStyle(
            Person.Builder()
                .setName(notifTitle)
                .setIcon(null)
                .setUri(null)
                .setKey(null)
                .setImportant(false)
                .setBot(false)
                .build()
        ).also { scoopStyle ->
            previousNotificationList.addAll(messagesList.messages)

            // A thread with two or more contacts is shown as a group conversation titled with the
            // thread's title. A thread with one contact gets no conversation title.
            if (contactsList.size > 1) { // Mark as group notification if more than 1 user is in thread
                scoopStyle.setGroupConversation(true)
                scoopStyle.setConversationTitle(msgThread.title)
            }

            for (previous in previousNotificationList) {
                val body = previous.body
                val sender = previous.notification
                val time = previous.timestamp
                val attachmentProperties = previous.attachmentUri
                val message: NotificationCompat.MessagingStyle.Message =
                    if (attachmentProperties == null) NotificationCompat.MessagingStyle.Message(
                        body,
                        time,
                        sender
                    ) else {
                        // A blank body with an attachment is replaced by a fixed attachment label.
                        // Every attachment is tagged image/jpeg, whatever its real type.
                        val body2 =
                            if (body.isBlank() && attachmentProperties != null) "\ud83e\uddf7 Attachment" else body // Empty media
                        NotificationCompat.MessagingStyle.Message(
                            body2,
                            time,
                            sender
                        ).setData("image/jpeg", previous.attachmentUri)
                    }
                scoopStyle.messages.add(message)

                // Cap max notifications
                val cap = 25
                // The check runs after each add, so the list never holds more than 25 entries. For
                // example, 25 shown messages plus 1 new one reach 26, and the oldest is dropped.
                if (scoopStyle.messages.size > cap) {
                    scoopStyle.messages.removeAt(0)
                }
            }
        }

        // Testing builds get minimum priority; showNotification always passes false, so real
        // alerts use maximum priority.
        builder.setPriority(if (isTesting) NotificationCompat.PRIORITY_MIN else NotificationCompat.PRIORITY_MAX)
        builder.setStyle(messagingStyle)
        builder.setColor(ContextCompat.getColor(context, R.color.primary))
        builder.setSmallIcon(R.drawable.ic_chat)
        builder.addAction(markAsReadAction)
        builder.addAction(replyActionReply1)
        builder.setContentIntent(notifPendingIntent)
        // Every notification from this class gets the same sort key, the channel id string.
        builder.setSortKey(alertRingtone)
        builder.setOnlyAlertOnce(false)
        builder.setAllowSystemGeneratedContextualActions(true)
        // Tapping the notification fires notifPendingIntent and clears the notification.
        // setOnlyAlertOnce(false) makes each rebuild under the same id alert again.
        builder.setAutoCancel(true)
        // "msg" is the value of NotificationCompat.CATEGORY_MESSAGE.
        builder.setCategory("msg")

        return builder.build()
    }

    fun showNotification(
        notificationId: Int,
        msgThread: MessengerThread?,
        message: NotificationMessage,
        notifPendingIntent: PendingIntent
    ) {
        Logger2.i("Notifying user of new message")

        // Only the new message is passed in; earlier ones come from the active notification that
        // buildNotification reads.
        val messagesList = NotificationMessagesList(listOf(message))

        NotificationHolder.notificationManager?.let { notificationManager ->
            try {
                val notif = msgThread?.let {
                    buildNotification(
                        messagesList = messagesList,
                        msgThread = msgThread,
                        notificationId = notificationId,
                        notifPendingIntent = notifPendingIntent,
                        isTesting = false,
                        contactsList = this@MessengerNotificationManager.contactsList
                    )
                }
                // Posting under the same id replaces the thread's existing notification instead of
                // adding a second one.
                notificationManager.notify(notificationId, notif)

                // Analytics
                val bodyType = if (message.attachmentUri == null) "SMS" else "MMS"
                val analyticsParameters = notificationPushedFactory(bodyType)
                Tracking2.trackEvent(
                    event = analyticsParameters,
                    fromDefaultTracking = false
                )

                Logger2.i("Notification pushed for $bodyType")
            }
            catch(e: Exception) {
                // Any failure while building or posting is printed and swallowed, so no analytics
                // event is sent for that message.
                e.printStackTrace()
            }
        }
    }

    suspend fun notifyMessage(message: NotificationMessage) {
        // withTimeout throws TimeoutCancellationException if the inbox state flow emits nothing
        // within 500 ms. That exception is not caught here, so notifyMessage ends without
        // notifying.
        val inboxScreenState = withTimeout(500) {
            EventBus.inboxScreenStateEventsFlow.first()
        }
        Logger2.d("In notify message: inbox screen state is $inboxScreenState")

        val msgThreadId = message.thread.threadId
        // firstOrNull gives null for an empty flow. In that case the skip below never applies and
        // the notification goes ahead.
        val result = dataStore.intFlow.firstOrNull()
        // Don't notify while this thread is already open on screen
        if (result != null && msgThreadId == result && inboxScreenState != ActivationState.INACTIVE) return

        // Replaces the shared contactsList with this thread's contacts, which the build later uses
        // for the reply address and the group check.
        contactsList = contactRepository.dao.getAllFor(message.thread.threadId)

        // Initialize SMS / MMS Alert Channel
        Logger2.i("Initializing SMS alert notification")

        // Broadcast Message Received
        val notifyMessageReceivedIntent = Intent()
        // An implicit broadcast with only an action string, sent before any check on the message
        // body, so it fires even when no notification follows.
        notifyMessageReceivedIntent.action = "contact.widget.refresh.ui"
        context.sendBroadcast(notifyMessageReceivedIntent)

        // Create Incoming Message Channel
        Logger2.i("Creating SMS/MMS alert channel")
        // Registering a channel whose id already exists does not change its importance; only the
        // name and description can be updated. Running this on every message is therefore harmless
        // after the first time.
        val messageAlertChannel = NotificationChannel(
            "com.messenger.texts",
            "Incoming message",
            NotificationManager.IMPORTANCE_HIGH
        ).also {
            it.enableLights(true)
            it.enableVibration(true)
            it.setShowBadge(true)
            it.description = "Receive notifications when you receive a new message"
        }
        NotificationHolder.notificationManager?.createNotificationChannel(messageAlertChannel)

        // Init intent
        val navHomeIntent = Intent(context, MainActivity::class.java)
        val msgThread = message.thread
        if (msgThread != null) {
            // Append intent
            navHomeIntent.putExtra("destination", "${Route.Chat.route}?thread_id=${msgThread.threadId}&from_destination=notification")
            navHomeIntent.putExtra("from_message_notification", true)
        }
        // The tap intent is immutable, unlike the two broadcast actions, because the system never
        // needs to add extras to it.
        val intent = PendingIntent.getActivity(
            context,
            nextRequestCode++, // Disambiguate intent
            navHomeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Defaults to `messages group` if none
        val notificationId = try {
            msgThread?.threadId ?: 31526
        }
        catch (e: NumberFormatException) {
            31526 // messages group
        }

        try {
            // A message with a blank body and no attachment produces no notification, though the
            // broadcast and channel setup above have already run.
            if (!message.body.isBlank() || message.attachmentUri != null) {
                showNotification(notificationId, msgThread, message, intent) // Notify user of new message
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
