/*
 * Handles a reminder alarm that re-arms itself. Each time it fires, a new IO coroutine checks
 * whether SMS read permission is granted and reports that state. If the permission is missing, the
 * coroutine posts a high-importance notification that opens the main activity. Separately,
 * onReceive itself schedules a wakeup alarm aimed back at this receiver for 15:00 on the next
 * local day, so the reminder keeps recurring whatever the permission result.
 */
package com.pelnevan.sms.core.domain

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import analytics.AnalyticsReceiver
import com.pelnevan.sms.MainActivity
import com.pelnevan.sms.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.AnalyticsEvents
import tracking.TrackingApi
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

class SmsDefaultReminderAlarmReceiver: AnalyticsReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        CoroutineScope(Dispatchers.IO).launch {
            if (context == null) return@launch

            // A granted READ_SMS permission is taken as meaning this is the default SMS app, and
            // the state is reported before any notification decision.
            val isDefaultSmsApp = ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED

            TrackingApi.trackEvent(
                event = AnalyticsEvents.smsPermissionStateCheckFactory("SmsDefaultReminderAlarmReceiver", hashMapOf("sms_default" to isDefaultSmsApp.toString())),
                false
            )
            // Once the permission is held, no notification is shown, but the alarm below is still
            // rescheduled.
            if (isDefaultSmsApp) return@launch
            val channelId = "com.pelnevan.texting.alarms"
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val builder = NotificationCompat.Builder(context, channelId)

            val channel = NotificationChannel(
                channelId,
                "Alarm Channel",
                NotificationManager.IMPORTANCE_HIGH,
            )
            channel.description = "Alarm Channel"
            // Creating a channel whose id already exists only updates its name and description, so
            // this can run on every alarm.
            notificationManager?.createNotificationChannel(channel)

            val i = Intent(context, MainActivity::class.java)

            i.putExtra("log", "sms_default_notification")
            // Because the request code is fixed and FLAG_UPDATE_CURRENT is set, every reminder
            // reuses one PendingIntent and only refreshes its extras.
            val pi = PendingIntent.getActivity(
                context,
                0,
                i,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.setContentTitle("Level up your messaging experience!")
            builder.setContentText("Tap here to start.")

            val largeIcon =
                BitmapFactory.decodeResource(context.resources, R.drawable.swipe_to_delete)

            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            builder.setColor(ContextCompat.getColor(context, R.color.notification_color))
            builder.setSmallIcon(R.drawable.ic_texting)
            builder.setContentIntent(pi)
            builder.setStyle(
                NotificationCompat.BigPictureStyle(
                )
                .bigPicture(largeIcon)
            )
            builder.setAutoCancel(true)
            // This replaces the PRIORITY_MAX set above, and on Android 8 and later the channel
            // importance decides instead.
            builder.priority = NotificationCompat.PRIORITY_DEFAULT

            // Without POST_NOTIFICATIONS the notification is built but never posted, and no sent
            // event is tracked; with it, the fixed id makes a new reminder replace one still
            // showing.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED){
                notificationManager?.notify(1598757, builder.build())

                TrackingApi.trackEvent(
                    event = AnalyticsEvents.smsDefaultNotificationSent,
                    false
                )

            }
        }
        // This runs as soon as the coroutine is launched, without waiting for it. For example,
        // firing at 15:00 on the 10th gives 15:00 on the 11th, while firing at 00:30 on the 11th
        // gives 15:00 on the 12th.
        context?.let {
            val alarmManager = context.getSystemService(AlarmManager::class.java)
            val i = Intent(context, SmsDefaultReminderAlarmReceiver::class.java)

            // Because the request code and intent are fixed, each call to set replaces the pending
            // alarm instead of adding another.
            val pi = PendingIntent.getBroadcast(
                context,
                15915, i, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val nextDay = LocalDate.now().plusDays(1)  // next day
            val time = LocalTime.of(15, 0)             // 3:00 PM

            val dateTime = LocalDateTime.of(nextDay, time)

            val triggerMillis = dateTime
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()

            alarmManager!!.set(AlarmManager.RTC_WAKEUP, triggerMillis, pi)
        }
    }
}
