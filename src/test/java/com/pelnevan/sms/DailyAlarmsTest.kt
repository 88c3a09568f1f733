/*
 * Checks that handling the app's first open arms an alarm for each daily receiver, and that firing
 * that alarm makes the receiver post a notification with the expected title. The shared helper
 * grants the notification permission and clears the first-open flag so the open counts as the
 * first. It then runs the open action, picks the one scheduled alarm whose PendingIntent targets
 * the receiver, sends it and polls the NotificationManager. The news test first seeds the message
 * database with one thread holding one message.
 */
package com.pelnevan.sms

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceKeys
import app.datastore.PreferencesDataStore
import app.messages.model.Message
import app.messages.model.MessengerThread
import app.tracking.OnOpenTracking
import app.tracking.OnOpenTrackingAction
import com.pelnevan.sms.core.domain.SmsDefaultReminderAlarmReceiver
import com.pelnevan.sms.messaging.data.MessageDatabase
import com.pelnevan.sms.messaging.domain.NewsThreadAlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's first open arms its daily alarms; each, when it fires, posts its notification. */
@RunWith(RobolectricTestRunner::class)
class DailyAlarmsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notifications = app.getSystemService(NotificationManager::class.java)!!

    /** Handles the app's first open, fires the alarm it armed for receiver and gives the titles then shown. */
    private fun firstOpenThenFire(receiver: Class<*>): List<String?> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val prefs = PreferencesDataStore(app)
        runBlocking {
            prefs.dataStore.edit { it.remove(PreferenceKeys.firstOpen) }   // a fresh install: the store outlives a test
            OnOpenTrackingAction(OnOpenTracking(), app, prefs).invoke()      // as MainActivity.onCreate runs it
        }
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component?.className == receiver.name }
        alarm.operation!!.send()
        // Runs the broadcast that send() queued on the main looper, which starts the receiver.
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 10_000                    // the receiver works on IO
        // Bounded poll: if nothing is posted within 10 s, the list below is empty and the equality
        // check fails on it.
        while (notifications.activeNotifications.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(100)
        // Reads the standard title extra; a notification without one shows up as null in the list.
        return notifications.activeNotifications.map { it.notification.extras.getString("android.title") }
    }

    @Test
    fun newsBriefAlarmPostsTheDailyBrief() {
        runBlocking(Dispatchers.IO) {
            // clearAllTables runs on the IO dispatcher because Room rejects it on the main thread;
            // it empties rows that earlier tests left.
            val dao = MessageDatabase.getInstance(app).also { it.clearAllTables() }.messageDao()
            val thread = dao.insertEntryRow(MessengerThread(originalThreadId = -1, title = "News Brief", isRead = true, isGroup = false)).toInt()
            dao.setOrder(dao.insertBatch(Message(0, null, null, "bot", "Top stories", null, null, thread, false, 0L, "RECEIVED", true, "SUCCESS")).toInt(), thread)
        }
        assertEquals(listOf("Daily Brief"), firstOpenThenFire(NewsThreadAlarmReceiver::class.java))
    }

    @Test
    fun defaultSmsReminderAlarmPostsTheReminder() {
        assertEquals(listOf("Level up your messaging experience!"), firstOpenThenFire(SmsDefaultReminderAlarmReceiver::class.java))
    }
}
