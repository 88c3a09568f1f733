package app.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.pelnevan.sms.MainActivity
import com.pelnevan.sms.core.domain.receivers.DefaultLauncherCheckReceiver
import kotlinx.coroutines.flow.firstOrNull
import java.util.Calendar

/** Schedules the daily default-launcher check alarm while the stored value is below one. */
suspend fun MainActivity.defaultLauncherAlarmCoroutine(activity: MainActivity) {
    // A missing stored value counts as 0, so the alarm is scheduled.
    val alreadyEnabled = dataStore.defaultLauncherAlarmFlow
        .firstOrNull() ?: 0

    if (alreadyEnabled < 1) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()

        // Trigger alarm manger at 12pm
        calendar.set(Calendar.HOUR_OF_DAY, 12)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // If noon has already passed today, the alarm would fire at once, so it moves to noon
        // tomorrow.
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            // If it is after noon already then set it for the next day
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a repeat
        // call replaces the alarm instead of adding another.
        val alarmPendingIntent = PendingIntent.getBroadcast(
            activity,
            62892,
            Intent(activity, DefaultLauncherCheckReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // Inexact delivery lets the system shift the time, and RTC_WAKEUP wakes the device when it
        // fires.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            alarmPendingIntent,
        )
    }
}
