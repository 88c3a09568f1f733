/*
 * Runs when its alarm broadcast fires. On an IO coroutine it stamps the first stored item's last
 * message with the current time and, if notifications are allowed, posts a fixed "Daily Brief"
 * notification whose tap action comes from NotificationActionReceiver's factory. Separately from
 * that coroutine, it schedules the same broadcast for 09:00 the next local day, so each delivery
 * arms the following one.
 */
package com.pelnevan.sms.messaging.domain

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.pelnevan.sms.R
import com.pelnevan.sms.messaging.domain.notifications.NotificationActionReceiver
import app.data.dao.ItemDao
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sms.BaseSmsReceiver
import tracking.AnalyticsEvents
import tracking.TrackingApi

class NewsThreadAlarmReceiver : BaseSmsReceiver() {
    @Inject lateinit var dao: ItemDao

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        CoroutineScope(Dispatchers.IO).launch {
            // With no item stored, the coroutine ends before any notification work, but the
            // rescheduling below still runs.
            val news = dao.findFirst() ?: return@launch
            // The timestamp is written only when the item has a last message id, and it does not
            // depend on the notification permission.
            news.lastMessageId?.toInt()?.let {
                dao.setTimestamp(it, System.currentTimeMillis())
            }

            if (context == null) {
                return@launch
            }

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

            val builder = NotificationCompat.Builder(context, "com.pelnevan.sms.alarms")
            val androidNoticeChannel = NotificationChannel(
                "com.pelnevan.sms.alarms",
                "Alarm Channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            androidNoticeChannel.description = "Alarm Channel"
            // Channels must exist before posting on Android 8 and later, and registering an id
            // that already exists adds no second channel.
            notificationManager?.createNotificationChannel(androidNoticeChannel)

            val pending = NotificationActionReceiver.PendingIntentFactory.create(context, news, true)

            with(builder) {
                priority = NotificationCompat.PRIORITY_MAX
                color = ContextCompat.getColor(context, R.color.primaryColor)
                setSmallIcon(R.drawable.ic_notification_small_icon)
                setContentTitle("Daily Brief")
                setContentText("Get instant concise updates on the day's top stories, keeping you in the know.")
                setContentIntent(pending)
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_DEFAULT
            }

            val permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                // Because the id is fixed, a new brief replaces one still showing instead of
                // stacking.
                notificationManager?.notify(159821, builder.build())
                TrackingApi.trackEventSilently(AnalyticsEvents.AppLovinAdEvents.briefNotificationPushed)
            }
        }

        if (context != null) {
            val alarmMgr = context.getSystemService(AlarmManager::class.java)
            // The same target, request code and flags give the same PendingIntent each time, so
            // set() below replaces the pending alarm instead of adding another.
            val alarmIntent = Intent(context, NewsThreadAlarmReceiver::class.java).let { intent ->
                PendingIntent.getBroadcast(context, 15914, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }

            // Example: a delivery at 21:30 schedules the next one for 09:00 tomorrow, 11.5 hours
            // later; a delivery at 08:00 also targets tomorrow, never today.
            val time = LocalDateTime.of(LocalDate.now().plusDays(1), LocalTime.of(9, 0))
            val zoned = time.atZone(ZoneId.systemDefault())
            val millis = zoned.toInstant().toEpochMilli()
            alarmMgr!!.set(
                AlarmManager.RTC_WAKEUP,
                millis,
                alarmIntent
            )
        }
    }
}
