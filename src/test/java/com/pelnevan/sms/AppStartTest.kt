/*
 * Checks, under Robolectric, that starting the application makes the application object a
 * MessengerApplication and stores it as AppConfiguration.messengerApplication. It also checks that
 * the preference DataStore ends up holding a client UUID and two version strings. The DataStore
 * values are read by polling, so the test does not depend on when those writes finish after
 * onCreate.
 */
package com.pelnevan.sms

import android.app.Application
import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ApplicationProvider
import app.main.PreferenceKeys
import com.pelnevan.sms.core.di.MessengerApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun onCreateSetsTheGlobalsAndTheSetUpJobsFillTheDataStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is MessengerApplication)
        assertSame(app, AppConfiguration.messengerApplication)
        val store = checkNotNull(PreferenceKeys.dataStore)
        fun stored(key: Preferences.Key<String>): String? {          // bounded poll, 10 s
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                val v = runBlocking { store.observeKey(key).first() }
                // Null and blank both count as not yet written. The loop re-reads every 100 ms
                // until a real value arrives, or returns null once the 10 s pass.
                if (!v.isNullOrBlank()) return v
                Thread.sleep(100)
            }
            return null
        }
        val uuid = stored(PreferenceKeys.appConfigUuidKey)
        // The UUID must be exactly 32 lowercase hex digits with no dashes. A null from a timed-out
        // poll also fails here, and the message prints the value.
        assertTrue("client UUID: $uuid", uuid != null && Regex("[0-9a-f]{32}").matches(uuid))
        assertEquals("574", stored(PreferenceKeys.appConfigOriginalVersionCodeKey))
        assertEquals("1.01.08", stored(PreferenceKeys.appConfigOriginalVersionNameKey))
    }
}
