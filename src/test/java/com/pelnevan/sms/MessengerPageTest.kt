package com.pelnevan.sms

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceKeys as Keys
import app.main.PreferenceKeys
import com.facebook.internal.FacebookInitProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After the walkthrough, swiping the home pager to its first page shows the messenger. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class MessengerPageTest {
    @Test
    fun firstHorizontalPageShowsTheMessenger() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val store = checkNotNull(PreferenceKeys.dataStore)
        store.setBoolean(Keys.isWalkthroughSeen, true)
        runBlocking { while (store.observeKey(Keys.isWalkthroughSeen).first() != true) Thread.sleep(50) }

        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        idle { scrolled(activity) > 0f }
        // The home page (page 1) is current, so the pager is scrolled away from its start.
        assertTrue(scrolled(activity).toString(), scrolled(activity) > 0f)
        val pager = composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
        pager.config[SemanticsActions.ScrollToIndex].action!!(0)
        idle { "Set Default" in composeTexts(activity) }
        // Page 0 is the messenger: its first screen asks to become the default SMS app.
        assertTrue(scrolled(activity).toString(), scrolled(activity) == 0f)
        assertTrue(composeTexts(activity).toString(), "Set Default" in composeTexts(activity))
        // Leaves the process as the other start tests expect it: walkthrough unseen, no activity.
        controller.pause().stop().destroy()
        store.setBoolean(Keys.isWalkthroughSeen, false)
        runBlocking { while (store.observeKey(Keys.isWalkthroughSeen).first() != false) Thread.sleep(50) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** How far the horizontal home pager is scrolled from its first page. */
    private fun scrolled(activity: MainActivity): Float = composeNodes(activity)
        .firstNotNullOf { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) }.value()
}
