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
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.core.domain.SmsDefaultReminderAlarmReceiver
import com.pelnevan.sms.messaging.data.MessageDatabase
import com.pelnevan.sms.messaging.domain.NewsThreadAlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's first open arms its daily alarms; each, when it fires, posts its notification. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class DailyAlarmsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notifications = app.getSystemService(NotificationManager::class.java)!!

    /** Starts the app as on a fresh install, fires the alarm it armed for receiver and gives the titles then shown. */
    private fun firstOpenThenFire(receiver: Class<*>): List<String?> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        runBlocking { PreferencesDataStore(app).dataStore.edit { it.remove(PreferenceKeys.firstOpen) } }  // the store outlives a test
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun armed() = alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == receiver.name }
        var end = System.currentTimeMillis() + 10_000                    // the open is handled on IO
        while (armed() == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        armed()!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        end = System.currentTimeMillis() + 10_000
        while (notifications.activeNotifications.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(100)
        return notifications.activeNotifications.map { it.notification.extras.getString("android.title") }
    }

    @Test
    fun newsBriefAlarmPostsTheDailyBrief() {
        runBlocking(Dispatchers.IO) {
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
