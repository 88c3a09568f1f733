package com.pelnevan.sms

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The launcher intent starts MainActivity, whose first screen is the walkthrough's first page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class MainActivityStartTest {
    @Test
    fun launcherIntentShowsTheWalkthroughFirstPage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // As Android does for the manifest's providers before the app starts.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle { "Set SMS App" in composeTexts(activity) }
        assertNotNull(activity.coordinator)
        val texts = composeTexts(activity)
        assertTrue(texts.toString(), "Set SMS App" in texts)
    }
}
