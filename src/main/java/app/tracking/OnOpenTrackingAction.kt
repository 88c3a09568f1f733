/*
 * Runs the work done on each app open: an optional wait, an app-open event, the remote config
 * setup, first-launch setup, and finally the open count increment. A first launch is detected by
 * the firstOpen preference being absent. That run schedules reminder alarms for the next day,
 * stores the flag and the date, and sends a first-open event with screen density values. Because
 * iterateOpenCount runs last, the first launch stores an open count of 0.
 */
package app.tracking

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.pelnevan.sms.AppConfiguration
import com.pelnevan.sms.core.domain.SmsDefaultReminderAlarmReceiver
import com.pelnevan.sms.messaging.domain.NewsThreadAlarmReceiver
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull as n
import androidx.core.content.ContextCompat
import tracking.AnalyticsEvents
import tracking.Tracking2
import app.datastore.PreferenceKeys
import app.datastore.PreferencesDataStore

class OnOpenTrackingAction(
    private val tracking: OnOpenTracking,
    private val context: Context,
    private val prefs: PreferencesDataStore,
) {
    suspend fun invoke() {
        val uc = AppConfiguration.User
        if (uc.getClientUserClass().isBlank()) {
            // A blank user class delays every later step, including the event tracking below, by
            // two seconds.
            delay(2000L)
        }

        Tracking2.trackEventSilently(AnalyticsEvents.appOpen)
        tracking.setupRemoteConfig(context)

        // Only absence matters here: after the first run the stored value is false, which is still
        // non-null.
        val firstOpen = prefs.observeKey(PreferenceKeys.firstOpen).n()
        // First launch: schedule the reminders and record the first open.
        if (firstOpen == null) {
            val alarmManager = context.getSystemService(AlarmManager::class.java)
            val newsIntent = Intent(context, NewsThreadAlarmReceiver::class.java)
            // Tomorrow at 09:00 in the device's default time zone, converted to epoch milliseconds
            // for RTC_WAKEUP.
            val newsTime = java.time.LocalDateTime.of(java.time.LocalDate.now().plusDays(1), java.time.LocalTime.of(9, 0))
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            alarmManager!!.set(
                AlarmManager.RTC_WAKEUP,
                newsTime,
                PendingIntent.getBroadcast(context, 15914, newsIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
            )

            // 0 is PackageManager.PERMISSION_GRANTED, so the 15:00 reminder is set only when
            // READ_SMS is not granted.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_SMS") != 0) {
                val smsAlarmManager = context.getSystemService(AlarmManager::class.java)
                val smsIntent = Intent(context, SmsDefaultReminderAlarmReceiver::class.java)
                val smsTime = java.time.LocalDateTime.of(java.time.LocalDate.now().plusDays(1), java.time.LocalTime.of(15, 0))
                    .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                smsAlarmManager!!.set(
                    AlarmManager.RTC_WAKEUP,
                    smsTime,
                    PendingIntent.getBroadcast(context, 15915, smsIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
                )
            }

            // Written after the alarms are set, so if scheduling throws, the flag stays absent and
            // the next open takes the first-launch path again.
            prefs.setBoolean(PreferenceKeys.firstOpen, false)
            prefs.setString(PreferenceKeys.firstOpenDate, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(java.util.Date()))

            timber.log.Timber.d("Going to track first open event after the delay of 2000 added on top")
            // scalingFactor is densityDpi divided by 160, so a 480 dpi screen reports "3.0" for it
            // and "480" for displayMetrics.
            val event = AnalyticsEvents.firstOpenFactory(
                mapOf(
                    *arrayOf(
                        Pair("scalingFactor", (context.resources.displayMetrics.densityDpi / 160f).toString()),
                        Pair("displayMetrics", context.resources.displayMetrics.densityDpi.toString()),
                    ),
                ),
            )
            Tracking2.trackEvent(event, false)
        }

        tracking.iterateOpenCount(prefs)
    }
}
